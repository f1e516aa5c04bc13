// Stand-in for Firebase Remote Config (no Firebase project is reachable here): its "server" is the
// template file remote_config_template.json in stubs/ (on the classpath), which holds every key
// the app reads. Values are strings as the console keeps them; a JSON value (the catalogue) is
// handed out as its JSON text.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {
    static final String TEMPLATE = "/remote_config_template.json";
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static FirebaseRemoteConfig instance;

    /** The values the app sees: empty until the first fetchAndActivate. */
    private Map<String, String> active = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    /**
     * No FirebaseApp is needed here; the real getInstance throws when the default FirebaseApp has
     * not been initialized.
     */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /**
     * Fetches the template and makes its values active. The task's result is true when the
     * active values changed, false when they were already these. If the template can't be read
     * the task fails and the active values stay as they were.
     */
    public Task<Boolean> fetchAndActivate() {
        // The template is read on the calling thread, so the returned task is already complete.
        // The real method fetches over the network in the background and honours the minimum fetch
        // interval.
        Map<String, String> fetched = new HashMap<>();
        try (InputStream in = FirebaseRemoteConfig.class.getResourceAsStream(TEMPLATE)) {
            if (in == null) {
                throw new IOException("Remote config template not found: " + TEMPLATE);
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            JSONObject template = new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
            for (Iterator<String> keys = template.keys(); keys.hasNext(); ) {
                String key = keys.next();
                fetched.put(key, String.valueOf(template.get(key)));
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        synchronized (this) {
            boolean changed = !fetched.equals(active);
            active = fetched;
            return Tasks.forResult(changed);
        }
    }

    /** The value of key, or "" when the key has no value. */
    public synchronized String getString(String key) {
        String value = active.get(key);
        return value == null ? "" : value;
    }

    /** True for 1/true/t/yes/y/on (any case); false otherwise, and for a key with no value. */
    public synchronized boolean getBoolean(String key) {
        return TRUE.matcher(getString(key).trim()).matches();
    }
}
