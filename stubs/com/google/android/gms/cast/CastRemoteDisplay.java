// Stand-in for the Cast SDK's CastRemoteDisplay (a Cast receiver is a device, not rebuilt here):
// only the callback interface that zzv implements.
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Status;

public final class CastRemoteDisplay {
    public interface CastRemoteDisplaySessionCallbacks {
        void onRemoteDisplayEnded(Status status);
    }
}
