// Stand-in for BandwidthStat of the native streaming SDK's broadcast binding (tv.twitch.broadcast), outside
// code this build does not have: written from the app's calls; broadcasting reports failure (README, Stand-ins).
package tv.twitch.broadcast;

/*
 * Stand-in for the native streaming SDK's broadcast binding (outside code this build does not
 * have), written from its callers, with only the members they call.
 * One bandwidth measurement of a running broadcast.
 */
public class BandwidthStat {
    public double measuredBitsPerSecond;
    public double recommendedBitsPerSecond;
    public double encoderOutputBitsPerSecond;
    public double backBufferSeconds;
}
