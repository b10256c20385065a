/*
 * When the remote display ends, logs "Cast screen has ended" with the status code through zzaps,
 * then calls access$1300(false); the constructor ignores its service argument.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Status;

final class zzv implements CastRemoteDisplay.CastRemoteDisplaySessionCallbacks {
    zzv(CastRemoteDisplayLocalService serviceInstance) {
    }

    public final void onRemoteDisplayEnded(Status status) {
        CastRemoteDisplayLocalService.zzaps.zzb(String.format("Cast screen has ended: %d", status.getStatusCode()));
        CastRemoteDisplayLocalService.access$1300(false);
    }
}
