/*
 * Shows a toast with a custom layout made of the launcher icon, a title and a description, placed
 * at a chosen gravity.
 */
package droids1.prasad.live3d.toast;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import droids1.prasad.live3d.R;

public class QuickToast {
	public static void displayToastFromResource(Context c, int duration,
			int gravity, ViewGroup parent, String title, String desc) {

		// Get layout
		LayoutInflater inflater = LayoutInflater.from(c);
		// With a non-null parent, the layout is attached to it and the parent is returned, so the
		// lookups below search the parent; with null, the new layout itself is returned.
		View layout = inflater.inflate(R.layout.layout_toast, parent);

		// Set image
		ImageView iv = layout.findViewById(R.id.ivIcon);
		iv.setImageResource(R.drawable.ic_launcher);

		// Set title
		TextView tvTitle = layout.findViewById(R.id.tvTitle);
		tvTitle.setText(title);

		// Set summary
		TextView tvDesc = layout.findViewById(R.id.tvDesc);
		tvDesc.setText(desc);

		// Customize toast object
		Toast t = new Toast(c);
		// Zero x and y offsets place the toast exactly at the given gravity.
		t.setGravity(gravity, 0, 0);
		t.setDuration(duration);
		t.setView(layout);

		// Pop up toast
		t.show();
	}
}
