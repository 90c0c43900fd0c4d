// Stand-in for the IVS player SDK (com.amazonaws:ivs-player), a native video player that Maven
// Central does not serve. An experiment assignment handed to the player.
package com.amazonaws.ivs.experiments;

public class ExperimentData {
    private final String id;
    private final String assignment;
    private final int version;
    private final String type;

    public ExperimentData(String id, String assignment, int version, String type) {
        this.id = id;
        this.assignment = assignment;
        this.version = version;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getAssignment() {
        return assignment;
    }

    public int getVersion() {
        return version;
    }

    public String getType() {
        return type;
    }
}
