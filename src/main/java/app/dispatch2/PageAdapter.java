/*
 * Runs three unrelated RecyclerView lists through one adapter, with the mode fixed by the
 * constructor used. The modes are a list of DoctorCheck rows, the onboarding pages of an
 * OnboardingActivity, and a single-choice menu backed by an xi.n_2. Every callback switches on
 * that mode and casts the shared target accordingly, so target must always match it.
 * onCreateViewHolder inflates a layout and checks its required child views, then onBindViewHolder
 * fills those views and attaches listeners. In onboarding mode the view type equals the page
 * position, so each page gets its own layout and holder class, and binding also hands some views
 * back to the activity.
 */
package app.dispatch2;

import af.shizuku.manager.R;
import af.shizuku.manager.onboarding.OnboardingActivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import pages.LongPressPageBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.materialswitch.MaterialSwitch;

import app.ui.bridge.ResourceHolder;
import dhizuku.AppPreferences;
import errors.ErrorLogger;
import app.render.callbacks.SetupPageBinding;
import app.shizuku.support.ShellResults;
import app.shizuku.support.ShizukuStatus;

import java.util.List;

public final class PageAdapter extends RecyclerView.Adapter {
    // 0: doctor checks, 1: onboarding pages, 2: simple menu items
    public final int type;
    /**
     * The type of this object depends on the mode: a List of DoctorCheck, the OnboardingActivity,
     * or an xi.n_2. The no-argument constructor leaves it null, so a list must be assigned before
     * the RecyclerView first asks for a count, because getItemCount casts it and calls size.
     */
    public Object target;

    @Override
    public final int getItemCount() {
        // Doctor mode counts list entries, and onboarding mode asks the activity's pageCount. Menu
        // mode uses the length of the l array, and a null array gives an empty list.
        switch (type) {
            case 0:
                return ((List) target).size();
            case 1:
                return ((OnboardingActivity) target).pageCount;
            default:
                CharSequence[] entries = ((xi.n_2) target).l;
                if (entries == null) {
                    return 0;
                }
                return entries.length;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // For onboarding the position itself becomes the view type, so onCreateViewHolder picks a
        // layout per page. The other modes use the adapter default of 0 and a single layout.
        switch (type) {
            case 1:
                return position;
            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int position) {
        switch (type) {
            case 0:
                DoctorCheckViewHolder doctorCheckViewHolder = (DoctorCheckViewHolder) baseViewHolder;
                // Position indexes straight into the target list, so the list must not shrink
                // without the adapter being notified.
                DoctorCheck doctorCheck = (DoctorCheck) ((List) target).get(position);
                Context context = doctorCheckViewHolder.itemView.getContext();
                DoctorCheckBinding doctorCheckBinding = doctorCheckViewHolder.binding;
                TextView textView = (TextView) doctorCheckBinding.h;
                MaterialButton materialButton = (MaterialButton) doctorCheckBinding.e;
                textView.setText(doctorCheck.title);
                ((TextView) doctorCheckBinding.g_2).setText(doctorCheck.status);
                ImageView imageView = (ImageView) doctorCheckBinding.f;
                // Passing checks get the ok icon tinted with colorTertiary, and failing checks get
                // the error icon tinted with colorError. MaterialColors.getColor falls back to 0
                // when the attribute does not resolve.
                imageView.setImageResource(doctorCheck.ok ? R.drawable.ic_server_ok_24 : R.drawable.ic_server_error_24);
                imageView.setImageTintList(ColorStateList.valueOf(MaterialColors.getColor(context, doctorCheck.ok ? com.google.android.material.R.attr.colorTertiary : android.R.attr.colorError, 0)));
                // Holders are recycled, so each bind must set the fix button's visibility again. A
                // row that showed a fix for one check is hidden when it is rebound to a check
                // without onFix.
                if (doctorCheck.onFix != null) {
                    materialButton.setVisibility(View.VISIBLE);
                    // Runs the check's fix, as DialogActionClickListener mode 3 does (that file is
                    // left out: its other modes need the management and shell screens).
                    materialButton.setOnClickListener(v -> doctorCheck.onFix.invoke());
                    return;
                }
                materialButton.setVisibility(View.GONE);
                return;
            case 1:
                // The holder class depends on the page layout chosen in onCreateViewHolder. Plain
                // ui.ViewHolder pages, the welcome and gestures pages, need no binding and reach
                // the bare return below.
                ui.BaseViewHolder baseViewHolder2 = (ui.BaseViewHolder) baseViewHolder;
                OnboardingActivity onboardingActivity = (OnboardingActivity) target;
                if (baseViewHolder2 instanceof ui.ScrollSettingsHolder) {
                    SetupPageBinding setupPageBinding = ((ui.ScrollSettingsHolder) baseViewHolder2).binding;
                    LinearLayout linearLayout = (LinearLayout) setupPageBinding.statusRunning;
                    MaterialButton materialButton2 = (MaterialButton) setupPageBinding.btnWadbPair;
                    // The activity keeps this page's loading row, and it is stored before
                    // setLoadingState is called at the end of this branch.
                    onboardingActivity.loadingView = linearLayout;
                    // The root card is shown on API 30 and above, or when ShizukuStatus reports an
                    // install or a positive version code. For example, on API 29 with nothing
                    // installed and version code 0 the card stays hidden.
                    boolean showRootOptions = Build.VERSION.SDK_INT >= 30 || ShizukuStatus.isShizukuInstalled() || ShizukuStatus.getVersionCode() > 0;
                    boolean showWadbOptions = ShizukuStatus.isWirelessAdbAvailable();
                    ((MaterialCardView) setupPageBinding.cardRoot).setVisibility(showRootOptions ? View.VISIBLE : View.GONE);
                    ((MaterialCardView) setupPageBinding.cardWadb).setVisibility(showWadbOptions ? View.VISIBLE : View.GONE);
                    // The wireless-debugging buttons get listeners only when their card is
                    // visible. The pair button is also made visible only on rooted devices;
                    // otherwise it keeps the visibility from the layout.
                    if (showWadbOptions) {
                        if (ShizukuStatus.isRooted()) {
                            materialButton2.setVisibility(View.VISIBLE);
                            // The integer passed to OnboardingClickListener selects the action,
                            // using codes 2 to 7. The adb-command and setup-later buttons get
                            // listeners whether or not their cards are visible.
                            materialButton2.setOnClickListener(new ui.OnboardingClickListener(onboardingActivity, 2));
                        }
                        ((MaterialButton) setupPageBinding.btnWadbGuide).setOnClickListener(new ui.OnboardingClickListener(onboardingActivity, 3));
                        ((MaterialButton) setupPageBinding.btnWadbStart).setOnClickListener(new ui.OnboardingClickListener(onboardingActivity, 4));
                    }
                    // The root start button is wired only when the root card is shown.
                    if (showRootOptions) {
                        ((MaterialButton) setupPageBinding.btnRootStart).setOnClickListener(new ui.OnboardingClickListener(onboardingActivity, 5));
                    }
                    ((MaterialButton) setupPageBinding.btnAdbCommand).setOnClickListener(new ui.OnboardingClickListener(onboardingActivity, 6));
                    ((MaterialButton) setupPageBinding.btnSetupLater).setOnClickListener(new ui.OnboardingClickListener(onboardingActivity, 7));
                    onboardingActivity.setLoadingState(ShellResults.getState());
                    return;
                } else if (baseViewHolder2 instanceof ui.ScrollInfoHolder) {
                    ResourceHolder resourceHolder = ((ui.ScrollInfoHolder) baseViewHolder2).binding;
                    // The activity keeps both hint icons from the swipe page, so it can reach them
                    // outside this adapter.
                    onboardingActivity.illustrationView = (ImageView) resourceHolder.tertiary;
                    onboardingActivity.iconView = (ImageView) resourceHolder.secondary;
                    return;
                } else if (!(baseViewHolder2 instanceof ui.ScrollPagerHolder)) {
                    return;
                } else {
                    LongPressPageBinding longPressPageBinding = ((ui.ScrollPagerHolder) baseViewHolder2).binding;
                    MaterialSwitch materialSwitch = (MaterialSwitch) longPressPageBinding.openApp;
                    // Each long-press switch is read from its lp_ key and defaults to on when the
                    // key is missing. A null AppPreferences.preferences also short-circuits to on
                    // instead of being dereferenced.
                    SharedPreferences sharedPreferences = AppPreferences.preferences;
                    materialSwitch.setChecked(sharedPreferences == null || sharedPreferences.getBoolean("lp_open_app", true));
                    // The checked state is set before the listener is attached, so on first bind
                    // the initial state is not reported as a user change. The integer each
                    // PreferenceToggleListener gets differs per switch: 0 for Dhizuku, 1 for
                    // enhanced API, and 2 to 5 for the four lp_ keys in order.
                    materialSwitch.setOnCheckedChangeListener(new ui.PreferenceToggleListener(2));
                    MaterialSwitch materialSwitch2 = (MaterialSwitch) longPressPageBinding.appInfo;
                    materialSwitch2.setChecked(AppPreferences.preferences == null || AppPreferences.preferences.getBoolean("lp_app_info", true));
                    materialSwitch2.setOnCheckedChangeListener(new ui.PreferenceToggleListener(3));
                    MaterialSwitch materialSwitch3 = (MaterialSwitch) longPressPageBinding.togglePermission;
                    materialSwitch3.setChecked(AppPreferences.preferences == null || AppPreferences.preferences.getBoolean("lp_toggle_permission", true));
                    materialSwitch3.setOnCheckedChangeListener(new ui.PreferenceToggleListener(4));
                    MaterialSwitch materialSwitch4 = (MaterialSwitch) longPressPageBinding.hideFromList;
                    SharedPreferences sharedPreferences2 = AppPreferences.preferences;
                    materialSwitch4.setChecked(sharedPreferences2 == null || sharedPreferences2.getBoolean("lp_hide_from_list", true));
                    materialSwitch4.setOnCheckedChangeListener(new ui.PreferenceToggleListener(5));
                    MaterialSwitch materialSwitch5 = (MaterialSwitch) longPressPageBinding.enhancedApi;
                    // Enhanced API and Dhizuku read their state through AppPreferences helpers
                    // rather than a raw key with a default.
                    materialSwitch5.setChecked(AppPreferences.isEnhancedApiEnabled());
                    materialSwitch5.setOnCheckedChangeListener(new ui.PreferenceToggleListener(1));
                    MaterialSwitch materialSwitch6 = (MaterialSwitch) longPressPageBinding.dhizuku;
                    materialSwitch6.setChecked(AppPreferences.isDhizukuEnabled());
                    materialSwitch6.setOnCheckedChangeListener(new ui.PreferenceToggleListener(0));
                    return;
                }
            default:
                xi.j_2 choiceViewHolder = (xi.j_2) baseViewHolder;
                // The holder is given the menu state on each bind, so its click handling sees the
                // current state.
                choiceViewHolder.y = (xi.n_2) target;
                CheckedTextView checkedTextView = choiceViewHolder.x;
                checkedTextView.setText(choiceViewHolder.y.l[position]);
                // Only the row whose position equals m is checked.
                checkedTextView.setChecked(position == choiceViewHolder.y.m);
                // When h is 1 rows may wrap freely, and any other value clamps them to a single
                // line.
                checkedTextView.setMaxLines(choiceViewHolder.y.h == 1 ? Integer.MAX_VALUE : 1);
                // Horizontal padding comes from the first value of row h in c, applied on both
                // sides. The current top padding is reused for the bottom, so the bottom padding
                // of the layout is replaced.
                int paddingInternal = choiceViewHolder.y.c[choiceViewHolder.y.h][0];
                int paddingTop = checkedTextView.getPaddingTop();
                checkedTextView.setPadding(paddingInternal, paddingTop, paddingInternal, paddingTop);
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (type) {
            case 0:
                // Inflating with attachToRoot false leaves attaching the row to the RecyclerView,
                // as the adapter contract requires.
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_doctor_check, viewGroup, false);
                int viewId = R.id.btn_fix;
                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, viewId);
                if (materialButton != null) {
                    viewId = R.id.icon;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, viewId);
                    if (imageView != null) {
                        viewId = R.id.status;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, viewId);
                        if (textView != null) {
                            viewId = R.id.title;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, viewId);
                            if (textView2 != null) {
                                LinearLayout linearLayout = (LinearLayout) inflate;
                                // The binding receives the root layout plus the fix button, icon,
                                // status and title, in that order.
                                return new DoctorCheckViewHolder(new DoctorCheckBinding(linearLayout, materialButton, imageView, textView, textView2));
                            }
                        }
                    }
                }
                ErrorLogger.log("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
                return null;
            case 1:
                LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
                // View types follow page positions: 0 is the welcome page, 1 the setup page, 2 the
                // swipe page and 3 the gestures page.
                if (viewType == 0) {
                    View inflate2 = from.inflate(R.layout.page_onboarding_welcome, viewGroup, false);
                    if (inflate2 == null) {
                        ErrorLogger.log("rootView");
                        return null;
                    }
                    ScrollView scrollView2 = (ScrollView) inflate2;
                    return new ui.ViewHolder(scrollView2);
                }
                if (viewType == 1) {
                    View inflate3 = from.inflate(R.layout.page_onboarding_setup, viewGroup, false);
                    int setupViewId = R.id.btn_adb_command;
                    MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(inflate3, setupViewId);
                    if (materialButton2 != null) {
                        setupViewId = R.id.btn_root_start;
                        MaterialButton materialButton3 = (MaterialButton) ViewBindings.findChildViewById(inflate3, setupViewId);
                        if (materialButton3 != null) {
                            setupViewId = R.id.btn_setup_later;
                            MaterialButton materialButton4 = (MaterialButton) ViewBindings.findChildViewById(inflate3, setupViewId);
                            if (materialButton4 != null) {
                                setupViewId = R.id.btn_wadb_guide;
                                MaterialButton materialButton5 = (MaterialButton) ViewBindings.findChildViewById(inflate3, setupViewId);
                                if (materialButton5 != null) {
                                    setupViewId = R.id.btn_wadb_pair;
                                    MaterialButton materialButton6 = (MaterialButton) ViewBindings.findChildViewById(inflate3, setupViewId);
                                    if (materialButton6 != null) {
                                        setupViewId = R.id.btn_wadb_start;
                                        MaterialButton materialButton7 = (MaterialButton) ViewBindings.findChildViewById(inflate3, setupViewId);
                                        if (materialButton7 != null) {
                                            setupViewId = R.id.card_adb;
                                            // card_adb must exist for the page to count as
                                            // complete, although it is not kept in the binding.
                                            if (((MaterialCardView) ViewBindings.findChildViewById(inflate3, setupViewId)) != null) {
                                                setupViewId = R.id.card_root;
                                                MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(inflate3, setupViewId);
                                                if (materialCardView != null) {
                                                    setupViewId = R.id.card_wadb;
                                                    MaterialCardView materialCardView2 = (MaterialCardView) ViewBindings.findChildViewById(inflate3, setupViewId);
                                                    if (materialCardView2 != null) {
                                                        setupViewId = R.id.status_running;
                                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate3, setupViewId);
                                                        if (linearLayout2 != null) {
                                                            ScrollView scrollView3 = (ScrollView) inflate3;
                                                            // The setup binding takes the root plus the six
                                                            // buttons, the root and wireless-debugging cards,
                                                            // and the status_running row, in the order looked up
                                                            // above.
                                                            return new ui.ScrollSettingsHolder(new SetupPageBinding(scrollView3, materialButton2, materialButton3, materialButton4, materialButton5, materialButton6, materialButton7, materialCardView, materialCardView2, linearLayout2));
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    ErrorLogger.log("Missing required view with ID: ".concat(inflate3.getResources().getResourceName(setupViewId)));
                    return null;
                } else if (viewType == 2) {
                    View inflate4 = from.inflate(R.layout.page_onboarding_swipe, viewGroup, false);
                    int swipeViewId = R.id.hint_icon_left;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate4, swipeViewId);
                    if (imageView2 != null) {
                        swipeViewId = R.id.hint_icon_right;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate4, swipeViewId);
                        if (imageView3 != null) {
                            // The swipe holder keeps the left and right hint icons together with
                            // the page root.
                            return new ui.ScrollInfoHolder(new ResourceHolder((ScrollView) inflate4, imageView2, imageView3, 23));
                        }
                    }
                    ErrorLogger.log("Missing required view with ID: ".concat(inflate4.getResources().getResourceName(swipeViewId)));
                    return null;
                } else if (viewType == 3) {
                    View inflate5 = from.inflate(R.layout.page_onboarding_gestures, viewGroup, false);
                    if (inflate5 == null) {
                        ErrorLogger.log("rootView");
                        return null;
                    }
                    ScrollView scrollView4 = (ScrollView) inflate5;
                    return new ui.ViewHolder(scrollView4);
                } else {
                    View inflate6 = from.inflate(R.layout.page_onboarding_longpress, viewGroup, false);
                    int longPressViewId = R.id.switch_app_info;
                    MaterialSwitch materialSwitch = (MaterialSwitch) ViewBindings.findChildViewById(inflate6, longPressViewId);
                    if (materialSwitch != null) {
                        longPressViewId = R.id.switch_dhizuku;
                        MaterialSwitch materialSwitch2 = (MaterialSwitch) ViewBindings.findChildViewById(inflate6, longPressViewId);
                        if (materialSwitch2 != null) {
                            longPressViewId = R.id.switch_enhanced_api;
                            MaterialSwitch materialSwitch3 = (MaterialSwitch) ViewBindings.findChildViewById(inflate6, longPressViewId);
                            if (materialSwitch3 != null) {
                                longPressViewId = R.id.switch_hide_from_list;
                                MaterialSwitch materialSwitch4 = (MaterialSwitch) ViewBindings.findChildViewById(inflate6, longPressViewId);
                                if (materialSwitch4 != null) {
                                    longPressViewId = R.id.switch_open_app;
                                    MaterialSwitch materialSwitch5 = (MaterialSwitch) ViewBindings.findChildViewById(inflate6, longPressViewId);
                                    if (materialSwitch5 != null) {
                                        longPressViewId = R.id.switch_toggle_permission;
                                        MaterialSwitch materialSwitch6 = (MaterialSwitch) ViewBindings.findChildViewById(inflate6, longPressViewId);
                                        if (materialSwitch6 != null) {
                                            return new ui.ScrollPagerHolder(new LongPressPageBinding((ScrollView) inflate6, materialSwitch, materialSwitch2, materialSwitch3, materialSwitch4, materialSwitch5, materialSwitch6));
                                        }
                                    }
                                }
                            }
                        }
                    }
                    ErrorLogger.log("Missing required view with ID: ".concat(inflate6.getResources().getResourceName(longPressViewId)));
                    return null;
                }
            default:
                // The row layout comes from xi.d_2, and the platform text1 child must be a
                // CheckedTextView.
                View inflate7 = LayoutInflater.from(viewGroup.getContext()).inflate(xi.d_2.simple_menu_item, viewGroup, false);
                xi.j_2 choiceViewHolder = new xi.j_2(inflate7);
                choiceViewHolder.x = (CheckedTextView) inflate7.findViewById(android.R.id.text1);
                // The holder itself receives clicks on the whole row, not only on the text view.
                inflate7.setOnClickListener(choiceViewHolder);
                return choiceViewHolder;
        }
    }

    /**
     * Doctor-check mode; target stays null until a list is assigned.
     */
    public PageAdapter() {
        this.type = 0;
    }

    /**
     * Onboarding mode: page count, views and button actions all go through this activity.
     */
    public PageAdapter(OnboardingActivity onboardingActivity) {
        this.type = 1;
        this.target = onboardingActivity;
    }

    /**
     * Menu mode, reading entries, the checked position and the padding from the given state.
     */
    public PageAdapter(xi.n_2 choiceState) {
        this.type = 2;
        this.target = choiceState;
    }
}
