package af.shizuku.manager.home;

import af.shizuku.manager.R;
import af.shizuku.manager.adb.AdbPairingTutorialActivity;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.mvrx.ViewModelStateContainerKt;

import app.binding.HomeItemContainerBinding;
import app.binding.HomeStartBinding;
import app.ui.bridge.CrashReportUtils;
import kotlinx.coroutines.CoroutineScope;
import model.Flag;
import ui.recycler.ItemViewHolder;

/**
 * The start cards (HomeViewHolderFactory, HomeCardAdapter): start with root (home_start_root), the
 * companion (home_shizuku_companion), both bound as HomeStartBinding, and wireless debugging
 * (home_start_wireless_adb, bound as androidx.lifecycle.f1_2: button1, button2, button3, icon,
 * text1). The card's id is its item.
 */
public final class HomeViewHolder extends ItemViewHolder {
    public final Object binding;
    public final HomeItemContainerBinding container;
    public final CoroutineScope scope;
    public final HomeViewModel viewModel;

    public HomeViewHolder(Object binding, HomeItemContainerBinding container, CoroutineScope scope, HomeViewModel viewModel) {
        super(container.host);
        this.binding = binding;
        this.container = container;
        this.scope = scope;
        this.viewModel = viewModel;
    }

    @Override
    public final void onBind() {
        int card = ((Number) item).intValue();
        if (card == HomeCardAdapter.CARD_WIRELESS_ADB) {
            androidx.lifecycle.f1_2 adb = (androidx.lifecycle.f1_2) binding;
            // Start searches for wireless debugging's connect port (the discovery dialog), once USB
            // debugging, which it needs, is on; pairing opens the pairing dialog; the guide opens
            // the pairing tutorial, which starts the pairing from the notification.
            ((View) adb.d).setOnClickListener(v -> CrashReportUtils.record(activity(v), -1));
            ((View) adb.e).setOnClickListener(v -> new AdbPairingDialogFragment().show(activity(v).getSupportFragmentManager(), null));
            ((View) adb.f).setOnClickListener(v -> v.getContext().startActivity(new Intent(v.getContext(), AdbPairingTutorialActivity.class)));
            return;
        }
        HomeStartBinding start = (HomeStartBinding) binding;
        if (card == HomeCardAdapter.CARD_ROOT) {
            start.button2.setVisibility(View.GONE);
            start.button1.setOnClickListener(new HomeClickListener2(3, new CardHolderState(start)));
        } else if (card == HomeCardAdapter.CARD_AUTOMATION) {
            start.title.setText(R.string.home_automation_title);
            start.text1.setText(R.string.home_automation_description);
            start.button2.setVisibility(View.GONE);
            start.button1.setText(R.string.home_automation_button_view_intents);
            start.button1.setOnClickListener(new HomeClickListener2(0, new ConfigState(start)));
        } else {
            // The companion: installed, it can be disabled; missing, the compatibility APK installs.
            HomeState state = (HomeState) ViewModelStateContainerKt.withState(viewModel, s -> s);
            boolean installed = state.getCompanionInstalled();
            start.title.setText(installed ? R.string.compat_hub_installed_title : R.string.compat_hub_missing_title);
            start.text1.setText(installed ? R.string.compat_hub_installed_desc : R.string.compat_hub_missing_desc);
            start.button2.setVisibility(View.GONE);
            start.button1.setEnabled(true);
            start.button1.setText(installed ? R.string.companion_action_disable : R.string.compat_hub_install_btn);
            start.button1.setOnClickListener(new HomeClickListener2(2, new StartCardState(scope, start, new Flag(installed), new ShizukuCompanionHubInterface(viewModel))));
        }
    }

    /** The activity the card shows in (the buttons' contexts wrap it in themes). */
    private static AppCompatActivity activity(View view) {
        Context context = view.getContext();
        while (!(context instanceof AppCompatActivity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (AppCompatActivity) context;
    }
}
