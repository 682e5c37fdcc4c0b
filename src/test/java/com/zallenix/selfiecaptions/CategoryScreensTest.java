/*
 * Runs two Robolectric tests once for each category screen, each paired with the reward screen it
 * must open. The first test clicks the view with id fadingText and expects the next started
 * activity to be the paired reward class. The second test presses back and expects the screen to
 * be finishing.
 */
package com.zallenix.selfiecaptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

/** The seven category screens: the rewarded video and the back key. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class CategoryScreensTest {

    /**
     * The name pattern labels each run with the screen class, so a failure report names the
     * screen.
     */
    @Parameters(name = "{0}")
    public static List<Object[]> screens() {
        return Arrays.asList(new Object[][]{
                {BeachSelfie.class, BeachRewardAd.class},
                {Bedfie.class, BedfieRewardAd.class},
                {FunnySelfie.class, FunnyRewardAd.class},
                {Groupfie.class, GroupfieRewardAd.class},
                {MorningSelfie.class, MirrorRewardAd.class},
                {NewlLookSelfie.class, NewRewardAd.class},
                {WorkoutSelfie.class, PoutRewardAd.class}});
    }

    private final Class<? extends Activity> screen;
    private final Class<? extends Activity> rewardScreen;

    public CategoryScreensTest(Class<? extends Activity> screen, Class<? extends Activity> rewardScreen) {
        this.screen = screen;
        this.rewardScreen = rewardScreen;
    }

    @Test
    public void earnedRewardOpensRewardScreen() {
        // setup() drives the activity through create, start and resume, so anything prepared in
        // those callbacks exists before the click.
        Activity activity = Robolectric.buildActivity(screen).setup().get();

        activity.findViewById(R.id.fadingText).performClick();

        // Comparing class names checks only the target component, not the extras or flags of the
        // started intent.
        assertEquals(rewardScreen.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backKeyLeavesAfterTheInterstitialCloses() {
        Activity activity = Robolectric.buildActivity(screen).setup().get();

        // The assertion directly follows the call, so finishing must already be set when
        // onBackPressed returns.
        activity.onBackPressed();

        assertTrue(activity.isFinishing());
    }
}
