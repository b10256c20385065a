package com.google.android.gms.cast;

/**
 * When run, passes the stored service and notification settings to access$2100.
 */
final class zzu implements Runnable {
    private CastRemoteDisplayLocalService zzapL;
    private CastRemoteDisplayLocalService.NotificationSettings zzapO;

    zzu(CastRemoteDisplayLocalService service, CastRemoteDisplayLocalService.NotificationSettings settings) {
        this.zzapL = service;
        this.zzapO = settings;
    }

    public final void run() {
        CastRemoteDisplayLocalService.access$2100(zzapL, zzapO);
    }
}
