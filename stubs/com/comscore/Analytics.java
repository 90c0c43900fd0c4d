// Stand-in for the audience-measurement library's entry point (com.comscore), which Maven Central
// does not serve. It keeps the configuration and the foreground state in memory and sends nothing.
package com.comscore;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Analytics {
    private static final Configuration CONFIGURATION = new Configuration();
    private static boolean started;
    private static int foregroundCount;

    private Analytics() {
    }

    public static Configuration getConfiguration() {
        return CONFIGURATION;
    }

    /**
     * The context is not used here: the call only raises the started flag, and a repeated call
     * changes nothing. The library begins its measurement at this point.
     */
    public static synchronized void start(Context context) {
        started = true;
    }

    public static synchronized boolean isStarted() {
        return started;
    }

    public static synchronized void notifyEnterForeground() {
        foregroundCount++;
    }

    public static synchronized void notifyExitForeground() {
        if (foregroundCount > 0) {
            foregroundCount--;
        }
    }

    public static synchronized boolean isInForeground() {
        return foregroundCount > 0;
    }

    public static final class Configuration {
        private final Map<String, String> persistentLabels = new HashMap<>();
        private final List<PublisherConfiguration> clients = new ArrayList<>();
        private String applicationName;
        private String applicationVersion;

        public synchronized void setPersistentLabel(String name, String value) {
            persistentLabels.put(name, value);
        }

        public synchronized Map<String, String> getPersistentLabels() {
            return Collections.unmodifiableMap(new HashMap<>(persistentLabels));
        }

        public synchronized void setApplicationName(String name) {
            applicationName = name;
        }

        public synchronized String getApplicationName() {
            return applicationName;
        }

        public synchronized void setApplicationVersion(String version) {
            applicationVersion = version;
        }

        public synchronized String getApplicationVersion() {
            return applicationVersion;
        }

        public synchronized void addClient(PublisherConfiguration configuration) {
            clients.add(configuration);
        }

        public synchronized List<PublisherConfiguration> getClients() {
            return new ArrayList<>(clients);
        }
    }
}
