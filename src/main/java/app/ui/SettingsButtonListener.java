/*
 * Click handler kept by the main menu: it launches the settings activity from the stored main
 * activity, then sets a diagonal slide and fade as that launch's transition.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.SoldaVel.semerochka.MainActivity;
import com.SoldaVel.semerochka.R;
import com.SoldaVel.semerochka.SettingsActivity;

/**
 * Opens the settings screen from the main menu.
 */
public class SettingsButtonListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public SettingsButtonListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(mainActivity, SettingsActivity.class);
        mainActivity.startActivity(intent);
        // This must come after startActivity so that it applies to the launch just made.
        mainActivity.overridePendingTransition(R.anim.diagonal_translate, R.anim.alpha);
    }
}
