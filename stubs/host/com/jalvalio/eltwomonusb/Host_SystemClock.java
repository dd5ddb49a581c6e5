// Host stand-in (Robolectric): a device's SystemClock.sleep waits in real time. Robolectric's
// only moves its clock on, so the app's polling threads (connection checker, queue count) would
// spin and time out at once. The host keeps the clock in step with real time itself.
package com.jalvalio.eltwomonusb;

import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;

@Implements(SystemClock.class)
public class Host_SystemClock extends ShadowPausedSystemClock {

	@Implementation
	protected static void sleep(long ms)
	{
		long end = System.currentTimeMillis() + ms;
		boolean interrupted = false;
		long left;
		while((left = end - System.currentTimeMillis()) > 0)
		{
			try
			{
				Thread.sleep(left);
			}
			catch(InterruptedException e)
			{
				interrupted = true;
			}
		}
		if(interrupted)
			Thread.currentThread().interrupt();
	}
}
