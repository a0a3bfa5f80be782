/*
 * Checks QuickToast.displayToastFromResource through Robolectric's ShadowToast, which keeps the
 * most recently shown toast. One test reads the duration, gravity, title, description and icon
 * from the toast's view. The other checks that a supplied parent layout becomes the toast's view
 * itself.
 */
package droids1.prasad.live3d.toast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import droids1.prasad.live3d.R;

@RunWith(RobolectricTestRunner.class)
public class QuickToastTest {
	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * A missing id gives null and the cast or getText throws, so a layout without that TextView
	 * fails the test.
	 */
	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	@Test
	public void showsTheLayoutWithIconTitleAndDescription() {
		QuickToast.displayToastFromResource(context, Toast.LENGTH_LONG, Gravity.TOP, null,
				"Saved", "Wallpaper updated");

		Toast toast = ShadowToast.getLatestToast();
		View view = toast.getView();
		assertEquals(Toast.LENGTH_LONG, toast.getDuration());
		assertEquals(Gravity.TOP, toast.getGravity());
		assertEquals("Saved", text(view, R.id.tvTitle));
		assertEquals("Wallpaper updated", text(view, R.id.tvDesc));
		ImageView icon = view.findViewById(R.id.ivIcon);
		// The shadow records which resource id the drawable was loaded from, so the icon is
		// checked without comparing any pixels.
		assertEquals(R.drawable.ic_launcher, shadowOf(icon.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void withAParentTheParentBecomesTheToastView() {
		FrameLayout parent = new FrameLayout(context);
		QuickToast.displayToastFromResource(context, Toast.LENGTH_SHORT, Gravity.CENTER, parent,
				"Title", "Desc");

		assertSame(parent, ShadowToast.getLatestToast().getView());
		// Exactly one child means the toast layout was inflated into the parent once and not added
		// twice.
		assertEquals(1, parent.getChildCount());
		assertEquals("Title", text(parent, R.id.tvTitle));
		assertNotNull(parent.findViewById(R.id.ivIcon));
	}
}
