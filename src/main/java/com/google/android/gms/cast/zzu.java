/*
 * Holds a CastRemoteDisplayLocalService and its NotificationSettings so that, when run, it passes
 * both to CastRemoteDisplayLocalService.access$2100.
 */
package com.google.android.gms.cast;

final class zzu implements Runnable {
    private CastRemoteDisplayLocalService service;
    private CastRemoteDisplayLocalService.NotificationSettings settings;

    zzu(CastRemoteDisplayLocalService service, CastRemoteDisplayLocalService.NotificationSettings settings) {
        this.service = service;
        this.settings = settings;
    }

    public final void run() {
        CastRemoteDisplayLocalService.access$2100(service, settings);
    }
}
