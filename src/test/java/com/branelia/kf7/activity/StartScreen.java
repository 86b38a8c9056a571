package com.branelia.kf7.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.branelia.kf7.R;
import com.branelia.kf7.cache.CacheMgr;
import com.branelia.kf7.cache.ServerTable;
import com.branelia.kf7.core.GameContext;
import com.branelia.kf7.ui.HomeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

/**
 * The start command of the README, not a test: starts the stand-in game server, runs
 * MainActivity, picks server 2, taps Enter and waits until the loading is over; the screen it
 * reaches is saved as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen {
	@Test
	public void start() throws Exception {
		CacheMgr.serverInfoCache = new ServerTable();
		final MainActivity activity = Start.launch();
		Start.pickServer(activity, 2);
		activity.findViewById(R.id.enter).performClick();
		Start.waitFor(new BooleanSupplier() {
			public boolean getAsBoolean() {
				return !(GameContext.getInstance().getCurrentPanel() instanceof HomeView)
						|| activity.findViewById(R.id.enter).getVisibility() == View.VISIBLE;
			}
		});
		View screen = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		File file = new File("target/start-screen.png");
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("start screen: " + file.getAbsolutePath());
	}
}
