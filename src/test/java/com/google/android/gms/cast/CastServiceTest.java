/*
 * Checks two callbacks around CastRemoteDisplayLocalService. Running zzu with a service and
 * notification settings must leave that very settings object on the service, as assertSame checks
 * identity. When the remote display session ends, zzv must log the status code and stop the
 * service.
 */
package com.google.android.gms.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.common.api.Status;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CastServiceTest {

    @Test
    public void runHandsOnTheNotificationSettings() {
        CastRemoteDisplayLocalService service = new CastRemoteDisplayLocalService();
        CastRemoteDisplayLocalService.NotificationSettings settings = new CastRemoteDisplayLocalService.NotificationSettings();
        new zzu(service, settings).run();
        assertSame(settings, service.notificationSettings);
    }

    @Test
    public void sessionEndLogsTheStatusAndStopsTheService() {
        // The status code 15 is expected verbatim at the end of the first log line under the
        // service's tag.
        new zzv(new CastRemoteDisplayLocalService()).onRemoteDisplayEnded(new Status(15));
        assertEquals("Cast screen has ended: 15", ShadowLog.getLogsForTag("CastRemoteDisplayLocalService").get(0).msg);
        assertTrue(CastRemoteDisplayLocalService.stopped);
    }
}
