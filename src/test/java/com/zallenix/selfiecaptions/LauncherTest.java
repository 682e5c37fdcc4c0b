/*
 * Checks the launcher and the manu screen under Robolectric. The first test builds MainActivity
 * and confirms that its list uses ListViewAdapterMain with seven rows. For every row it then
 * compares the rendered title with a local array, taps the row, and compares the started activity
 * with a second local array. The second test confirms that manu puts exactly one child into the
 * content frame, and that this child has the same class as the root of activity_manu.
 */
package com.zallenix.selfiecaptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void listsCategoriesAndOpensTappedOne() {
        // These arrays mirror MainActivity's CATEGORIES and SCREENS by position, so reordering
        // either side makes the loop fail.
        String[] titles = {"Beach Selfie", "Bedfie", "Funny Selfie", "Groupfie", "Morning Selfie",
                "New Look Selfie", "Workout Selfie"};
        Class<?>[] screens = {BeachSelfie.class, Bedfie.class, FunnySelfie.class, Groupfie.class,
                MorningSelfie.class, NewlLookSelfie.class, WorkoutSelfie.class};
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.mylistview);

        assertTrue(list.getAdapter() instanceof ListViewAdapterMain);
        assertEquals(titles.length, list.getAdapter().getCount());
        for (int i = 0; i < titles.length; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(titles[i], ((TextView) row.findViewById(R.id.txtTitle)).getText().toString());
            // performItemClick passes i as both position and id; the listener reads only the
            // position.
            list.performItemClick(row, i, i);
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // activity started by its own tap.
            assertEquals(screens[i].getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void manuShowsItsLayout() {
        manu activity = Robolectric.buildActivity(manu.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);

        assertEquals(1, content.getChildCount());
        // Only the class of the root view is compared, not the children or attributes of the
        // inflated layout.
        assertEquals(LayoutInflater.from(activity).inflate(R.layout.activity_manu, null).getClass(),
                content.getChildAt(0).getClass());
    }
}
