precision mediump float;
uniform float u_time;
uniform vec2 u_resolution;
varying vec4 v_Color;

// The vertex colours drift through a slow wave across the screen, u_time being seconds in 0..2pi.
void main() {
    vec2 position = gl_FragCoord.xy / u_resolution;
    float wave = 0.5 + 0.5 * sin(u_time + position.x * 3.0 + position.y * 2.0);
    gl_FragColor = vec4(mix(v_Color.rgb, v_Color.bgr, wave), 1.0);
}
