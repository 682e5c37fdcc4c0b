/*
 * Runs one parameterized set of Robolectric checks against fourteen screen classes: the seven
 * category screens and their seven reward screens. Each screen is expected to hold both a list
 * view and a grid view. The tests cover the default list mode, a grid mode stored in the ViewMode
 * preferences, and the two store intents that the rate button sends. assertTapCopies is the shared
 * step: it reads the Product at a position, simulates a tap, then checks the clipboard text and
 * the latest toast.
 */
package com.zallenix.selfiecaptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** What the seven category screens and the seven reward screens share. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ListScreensTest {

    @Parameters(name = "{0}")
    public static List<Object[]> screens() {
        return Arrays.asList(new Object[][]{
                {BeachSelfie.class}, {Bedfie.class}, {FunnySelfie.class}, {Groupfie.class},
                {MorningSelfie.class}, {NewlLookSelfie.class}, {WorkoutSelfie.class},
                {BeachRewardAd.class}, {BedfieRewardAd.class}, {FunnyRewardAd.class},
                {GroupfieRewardAd.class}, {MirrorRewardAd.class}, {NewRewardAd.class},
                {PoutRewardAd.class}});
    }

    private final Class<? extends Activity> screen;

    public ListScreensTest(Class<? extends Activity> screen) {
        this.screen = screen;
    }

    /**
     * Each test builds a fresh activity, so a preference write must happen before this call to
     * affect it.
     */
    private Activity start() {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Taps the row at position and checks that its caption was copied. */
    private static void assertTapCopies(Activity activity, ListView view, int position) {
        // Read before the click, so the expected caption comes from the adapter's own item rather
        // than from the row view.
        Product product = (Product) view.getAdapter().getItem(position);
        view.performItemClick(view.getAdapter().getView(position, null, view), position, position);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // getPrimaryClip returns a clip only if the tap set one; if nothing was copied, this line
        // fails with a NullPointerException rather than an assertion message.
        assertEquals(product.getTitle(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Captions Copied!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listsItsCaptionsAndCopiesTappedOne() {
        Activity activity = start();
        ListView list = activity.findViewById(R.id.mylistview);
        ListView grid = activity.findViewById(R.id.mygridview);

        assertTrue(list.getAdapter() instanceof ListViewAdapter);
        // More than ten rows only shows that the list is filled; it does not pin an exact caption
        // count.
        assertTrue(list.getAdapter().getCount() > 10);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, grid.getVisibility());
        assertNull(grid.getAdapter());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(((Product) list.getAdapter().getItem(0)).getTitle(),
                ((TextView) row.findViewById(R.id.txtTitle)).getText().toString());

        // The first and last positions are tapped to cover both ends of the adapter.
        assertTapCopies(activity, list, 0);
        assertTapCopies(activity, list, list.getAdapter().getCount() - 1);
        // The PopupMenu only supplies a Menu object; onCreateOptionsMenu must return true for the
        // menu to be shown.
        assertTrue(activity.onCreateOptionsMenu(new PopupMenu(activity, list).getMenu()));
    }

    @Test
    public void storedGridModeShowsAndCopiesFromTheGrid() {
        // commit writes synchronously, so the value is stored before start() reads it; the
        // assertions below show that 0 selects grid mode.
        RuntimeEnvironment.getApplication().getSharedPreferences("ViewMode", Context.MODE_PRIVATE)
                .edit().putInt("currentViewMode", 0).commit();
        Activity activity = start();
        ListView list = activity.findViewById(R.id.mylistview);
        ListView grid = activity.findViewById(R.id.mygridview);

        assertTrue(grid.getAdapter() instanceof GridViewAdapter);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        View cell = grid.getAdapter().getView(1, null, grid);
        assertEquals(((Product) grid.getAdapter().getItem(1)).getTitle(),
                ((TextView) cell.findViewById(R.id.txtTitle)).getText().toString());
        // Position 1 rather than 0 checks that a cell other than the first maps to its own item.
        assertTapCopies(activity, grid, 1);
    }

    @Test
    public void rateButtonOpensStoreAppOrElseStoreWebPage() {
        Activity activity = start();
        String details = "details?id=com.zallenix.selfiecaptions";

        // Before activity checking is switched on, the first click's market intent is recorded as
        // started without needing an app to resolve it.
        activity.findViewById(R.id.fab_switcher).performClick();
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(Uri.parse("market://" + details), market.getData());

        // No store app: only a browser handles the https page.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/" + details));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        // Only the web intent is registered, and checkActivities(true) then makes any unresolved
        // intent fail, so the market intent cannot start and the screen must fall back to the web
        // page.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        activity.findViewById(R.id.fab_switcher).performClick();
        // Only the data URI is compared, so the action and flags of the fallback intent are not
        // checked.
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }
}
