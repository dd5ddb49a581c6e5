// Host stand-in: runs the app in Robolectric from its launcher, doing what a tablet would do for
// it and no more. It starts the activities the app starts and hands their results back, gives
// SurfaceViews a surface of their size, reports USB power and USB debugging on, replays the
// touches of a script on the current screen, keeps the clock in step with real time, prints the
// launcher's state, each toast and each activity change, and writes the screen picture to a PNG
// file at the end.
//
//   mvn test -Dtest=Host_Robolectric -Dhost.seconds=60 -Dhost.png=target/screen.png
//       -Dhost.script="wait 10; tap3 640,400; wait 2; tap 600,700; wait 5; back; back"
// Script steps, separated by ';':  wait S | tap X,Y | dtap X,Y | tap2 X,Y | tap3 X,Y | dtap2 X,Y
//   | drag X1,Y1,X2,Y2 | scroll2 X1,Y1,X2,Y2 | pinch X,Y,D1,D2 | pen X,Y | pen X1,Y1,X2,Y2 | back | rotate | unplug
// -Dhost.samsung=true reports a Samsung device (S Pen); -Dhost.log=true prints the app's log.
package com.jalvalio.eltwomonusb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.opengl.GLSurfaceView;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class Host_Robolectric {

	Application m_App;
	ServiceController<Network_Service_TCP> m_Service;
	final List<ActivityController<? extends Activity>> m_Stack = new ArrayList<ActivityController<? extends Activity>>();
	final List<Integer> m_RequestCodes = new ArrayList<Integer>();
	long m_StartReal;
	long m_StartUptime;
	String m_LastState = "";
	android.widget.Toast m_LastToast;
	Bitmap m_Frame;

	@Test
	public void run() throws Exception
	{
		if(Boolean.getBoolean("host.log"))
			ShadowLog.stream = System.out;
		if(Boolean.getBoolean("host.samsung"))
			ShadowBuild.setManufacturer("samsung");
		begin();
		long end = m_StartReal + Long.getLong("host.seconds", 30) * 1000;
		String[] script = System.getProperty("host.script", "").split(";");
		int step = 0;
		long nextStep = 0;
		try
		{
			while(System.currentTimeMillis() < end && !m_Stack.isEmpty())
			{
				pass(20);
				if(step < script.length && System.currentTimeMillis() >= nextStep)
				{
					String command = script[step++].trim();
					if(command.startsWith("wait "))
						nextStep = System.currentTimeMillis() + (long)(Double.parseDouble(command.substring(5)) * 1000);
					else if(!command.isEmpty())
						runCommand(command);
				}
			}
			if(!m_Stack.isEmpty())
				writePicture(System.getProperty("host.png", "target/screen.png"));
		}
		finally
		{
			end();
		}
	}

	/**
	 * The tablet is on USB power with USB debugging on; the service can be bound; the launcher
	 * starts.
	 */
	public void begin()
	{
		m_App = RuntimeEnvironment.getApplication();
		Settings.Secure.putInt(m_App.getContentResolver(), Settings.Secure.ADB_ENABLED, 1);
		setUsbPower(BatteryManager.BATTERY_PLUGGED_USB);

		m_StartReal = System.currentTimeMillis();
		m_StartUptime = SystemClock.uptimeMillis();
		m_Service = Robolectric.buildService(Network_Service_TCP.class).create();
		shadowOf(m_App).setComponentNameAndServiceForBindService(
				new ComponentName(m_App, Network_Service_TCP.class), m_Service.get().onBind(null));

		startActivity(new Intent(m_App, Activity_Guide.class), -1);
	}

	public void end()
	{
		while(!m_Stack.isEmpty())
			m_Stack.remove(m_Stack.size() - 1).pause().stop().destroy();
		m_Service.destroy();
		System.out.println("[HOST] end");
	}

	/**
	 * One pass of the host: moves the clock on to real time and runs what is due on the main
	 * thread, prints a new toast, starts and finishes activities, gives SurfaceViews a surface of
	 * their size, draws a frame.
	 */
	void pass(long ms)
	{
		Thread.yield();
		try { Thread.sleep(ms); } catch(InterruptedException e) { }
		syncClock();
		if(ShadowToast.getLatestToast() != m_LastToast)
			System.out.println("[HOST] toast: " + ShadowToast.getTextOfLatestToast());
		m_LastToast = ShadowToast.getLatestToast();

		Activity top = top().get();
		ShadowActivity.IntentForResult started = shadowOf(top).getNextStartedActivityForResult();
		if(started != null)
		{
			startActivity(started.intent, started.requestCode);
			return;
		}
		if(top.isFinishing())
		{
			int result = shadowOf(top).getResultCode();
			Intent data = shadowOf(top).getResultIntent();
			m_Stack.remove(m_Stack.size() - 1).pause().stop().destroy();
			int requestCode = m_RequestCodes.remove(m_RequestCodes.size() - 1);
			System.out.println("[HOST] " + top.getClass().getSimpleName() + " finished, result " + result);
			if(!m_Stack.isEmpty())
			{
				shadowOf(top().get()).callOnActivityResult(requestCode, result, data);
				top().restart().resume();
				System.out.println("[HOST] back to " + top().get().getClass().getSimpleName());
			}
			return;
		}
		giveSurfaces(top.getWindow().getDecorView());
		drawFrame(top.getWindow().getDecorView());
		if(top instanceof Activity_Guide)
		{
			String state = String.valueOf(((Activity_Guide) top).m_textView_State.getText());
			if(!state.equals(m_LastState))
				System.out.println("[HOST] launcher: " + state);
			m_LastState = state;
		}
	}

	/**
	 * Moves the clock on to real time and runs what is due on the main thread.
	 */
	void syncClock()
	{
		long due = m_StartUptime + (System.currentTimeMillis() - m_StartReal) - SystemClock.uptimeMillis();
		if(due > 0)
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(due));
		else
			shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Draws the window as the display does each frame, which is what moves animated scrolls on.
	 */
	void drawFrame(View decor)
	{
		if(decor.getWidth() <= 0 || decor.getHeight() <= 0)
			return;
		if(m_Frame == null || m_Frame.getWidth() != decor.getWidth() || m_Frame.getHeight() != decor.getHeight())
			m_Frame = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(m_Frame));
	}

	/**
	 * Within a gesture the clock moves on by exactly the step, however long the app took over the
	 * last event, as a finger's timing does not wait for the app.
	 */
	void step(long ms)
	{
		try { Thread.sleep(ms); } catch(InterruptedException e) { }
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/**
	 * Passes until the condition holds or the time is up; tells which.
	 */
	public boolean passUntil(java.util.function.BooleanSupplier condition, long ms)
	{
		long end = System.currentTimeMillis() + ms;
		while(!condition.getAsBoolean())
		{
			if(System.currentTimeMillis() > end || m_Stack.isEmpty())
				return false;
			pass(20);
		}
		return true;
	}

	ActivityController<? extends Activity> top()
	{
		return m_Stack.get(m_Stack.size() - 1);
	}

	void startActivity(Intent intent, int requestCode)
	{
		ActivityController<? extends Activity> parent = m_Stack.isEmpty() ? null : top();
		if(parent != null)
			parent.pause();
		ActivityController<? extends Activity> controller;
		try
		{
			controller = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
		}
		catch(ClassNotFoundException e)
		{
			throw new RuntimeException(e);
		}
		m_Stack.add(controller);
		m_RequestCodes.add(requestCode);
		controller.setup();
		if(parent != null)
			parent.stop();
		System.out.println("[HOST] started " + controller.get().getClass().getSimpleName());
	}

	void giveSurfaces(View view)
	{
		if(view instanceof SurfaceView && !(view instanceof GLSurfaceView) && view.isShown() && view.getWidth() > 0)
		{
			Host_SurfaceView.Holder holder = ((Host_SurfaceView) Shadow.extract(view)).m_Holder;
			if(holder.m_Bitmap == null || holder.m_Bitmap.getWidth() != view.getWidth() || holder.m_Bitmap.getHeight() != view.getHeight())
				holder.create(view.getWidth(), view.getHeight());
		}
		if(view instanceof ViewGroup)
			for(int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				giveSurfaces(((ViewGroup) view).getChildAt(i));
	}

	void setUsbPower(int plugged)
	{
		Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
		battery.putExtra(BatteryManager.EXTRA_PLUGGED, plugged);
		m_App.sendStickyBroadcast(battery);
	}

	void runCommand(String command)
	{
		syncClock();
		System.out.println("[HOST] " + command);
		String[] words = command.split("\\s+");
		float[] a = new float[4];
		String[] numbers = words.length > 1 ? words[1].split(",") : new String[0];
		for(int i = 0; i < numbers.length; i++)
			a[i] = Float.parseFloat(numbers[i]);
		Activity activity = top().get();
		switch(words[0])
		{
		case "tap":		fingers(activity, 1, a[0], a[1], a[0], a[1], 0, 0, 1); break;
		case "tap2":	fingers(activity, 2, a[0], a[1], a[0], a[1], 0, 0, 1); break;
		case "tap3":	fingers(activity, 3, a[0], a[1], a[0], a[1], 0, 0, 1); break;
		case "dtap":	fingers(activity, 1, a[0], a[1], a[0], a[1], 0, 0, 1); step(80); fingers(activity, 1, a[0], a[1], a[0], a[1], 0, 0, 1); break;
		case "dtap2":	fingers(activity, 2, a[0], a[1], a[0], a[1], 0, 0, 1); step(80); fingers(activity, 2, a[0], a[1], a[0], a[1], 0, 0, 1); break;
		case "drag":	fingers(activity, 1, a[0], a[1], a[2], a[3], 0, 0, 10); break;
		case "scroll2":	fingers(activity, 2, a[0], a[1], a[2], a[3], 0, 0, 10); break;
		case "pinch":	fingers(activity, 2, a[0] - a[2] / 2, a[1], a[0] - a[3] / 2, a[1], a[2], a[3], 10); break;
		case "pen":		pen(activity, a[0], a[1], numbers.length > 2 ? a[2] : a[0], numbers.length > 2 ? a[3] : a[1]); break;
		case "back":
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			break;
		case "rotate":
			boolean land = m_App.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
			RuntimeEnvironment.setQualifiers(land ? "+port" : "+land");
			top().configurationChange(m_App.getResources().getConfiguration());
			break;
		case "unplug":	setUsbPower(0); break;
		default:		System.out.println("[HOST] unknown step: " + command);
		}
	}

	/**
	 * Taps the middle of a view of the current screen.
	 */
	public void tap(View view)
	{
		passUntil(() -> view.getWidth() > 0, 1000);
		int[] at = new int[2];
		view.getLocationInWindow(at);
		runCommand("tap " + (at[0] + view.getWidth() / 2) + "," + (at[1] + view.getHeight() / 2));
	}

	/**
	 * count fingers, side by side 60 px apart (spread apart from d1 to d2 for a pinch), go down at
	 * (x1,y1), move in steps to (x2,y2), and lift in reverse order.
	 */
	void fingers(Activity activity, int count, float x1, float y1, float x2, float y2, float d1, float d2, int steps)
	{
		long down = SystemClock.uptimeMillis();
		for(int n = 1; n <= count; n++)
			send(activity, down, n == 1 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_POINTER_DOWN | ((n - 1) << MotionEvent.ACTION_POINTER_INDEX_SHIFT), n, x1, y1, d1);
		for(int s = 1; s < steps; s++)
		{
			step(16);
			float f = s / (float)(steps - 1);
			send(activity, down, MotionEvent.ACTION_MOVE, count, x1 + (x2 - x1) * f, y1 + (y2 - y1) * f, d1 + (d2 - d1) * f);
		}
		step(40);
		for(int n = count; n >= 1; n--)
			send(activity, down, n == 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_POINTER_UP | ((n - 1) << MotionEvent.ACTION_POINTER_INDEX_SHIFT), n, x2, y2, d2);
	}

	void send(Activity activity, long down, int action, int count, float x, float y, float spread)
	{
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for(int i = 0; i < count; i++)
		{
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = x + i * (spread > 0 ? spread : 60);
			coords[i].y = y;
			coords[i].pressure = 1;
			coords[i].size = 1;
		}
		MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0x1002, 0);
		activity.dispatchTouchEvent(event);
		event.recycle();
	}

	/**
	 * An S Pen tap at (x1,y1), or a stroke from there to (x2,y2) through its middle.
	 */
	void pen(Activity activity, float x1, float y1, float x2, float y2)
	{
		long down = SystemClock.uptimeMillis();
		MotionEvent.PointerProperties[] properties = { new MotionEvent.PointerProperties() };
		properties[0].toolType = MotionEvent.TOOL_TYPE_STYLUS;
		MotionEvent.PointerCoords[] coords = { new MotionEvent.PointerCoords() };
		coords[0].pressure = 1;
		int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP };
		float[] along = { 0, 0.5f, 1, 1 };
		for(int i = 0; i < actions.length; i++)
		{
			coords[0].x = x1 + (x2 - x1) * along[i];
			coords[0].y = y1 + (y2 - y1) * along[i];
			MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), actions[i], 1, properties, coords, 0, 0, 1, 1, 0, 0, 0x4002, 0);
			activity.dispatchTouchEvent(event);
			event.recycle();
			step(40);
		}
	}

	/**
	 * The picture of the current screen: the surfaces first, then the window's views over them,
	 * as a compositor puts a SurfaceView's surface behind its window.
	 */
	void writePicture(String file) throws Exception
	{
		View decor = top().get().getWindow().getDecorView();
		Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(picture);
		drawSurfaces(canvas, decor);
		Bitmap window = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.setBackground(null);
		punchHoles(decor);
		decor.draw(new Canvas(window));
		canvas.drawBitmap(window, 0, 0, null);
		FileOutputStream out = new FileOutputStream(file);
		picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("[HOST] screen picture written to " + file);
	}

	/**
	 * A SurfaceView leaves a hole in its window, through which its surface shows.
	 */
	void punchHoles(View view)
	{
		if(view instanceof SurfaceView)
			view.setBackground(new android.graphics.drawable.ColorDrawable() {
				@Override
				public void draw(Canvas canvas)
				{
					canvas.drawColor(0, android.graphics.PorterDuff.Mode.CLEAR);
				}
			});
		if(view instanceof ViewGroup)
			for(int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				punchHoles(((ViewGroup) view).getChildAt(i));
	}

	void drawSurfaces(Canvas canvas, View view)
	{
		if(view instanceof SurfaceView)
		{
			Bitmap surface = ((Host_SurfaceView) Shadow.extract(view)).m_Holder.m_Bitmap;
			int[] at = new int[2];
			view.getLocationInWindow(at);
			if(surface != null && view.isShown())
				canvas.drawBitmap(surface, at[0], at[1], null);
		}
		if(view instanceof ViewGroup)
			for(int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				drawSurfaces(canvas, ((ViewGroup) view).getChildAt(i));
	}
}
