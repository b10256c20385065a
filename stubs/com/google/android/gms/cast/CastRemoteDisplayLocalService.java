// Stand-in for the Cast SDK's CastRemoteDisplayLocalService (a Cast receiver is a device, not
// rebuilt here): it keeps its notification settings and whether it was stopped, and logs.
package com.google.android.gms.cast;

import android.util.Log;

public class CastRemoteDisplayLocalService {
    static final Logger zzaps = new Logger();
    static boolean stopped;
    NotificationSettings notificationSettings;

    public static final class NotificationSettings {
    }

    static final class Logger {
        void zzb(String message) {
            Log.d("CastRemoteDisplayLocalService", message);
        }
    }

    static void access$2100(CastRemoteDisplayLocalService service, NotificationSettings settings) {
        service.notificationSettings = settings;
    }

    static void access$1300(boolean stopSelf) {
        stopped = true;
    }
}
