/*
 * Binds the profile screen's views to MineViewModel, MainViewModel and a
 * MineFragment.ClickHandler. Each observed LiveData has a slot from 0 to 17, and a change in slot
 * n sets bit 1<<n in mDirtyFlags; setVariable and invalidateAll set the higher bits 0x40000 to
 * 0x200000. executeBindings takes those bits and clears them, re-reads only the LiveData whose
 * bits are set, works out visibility and text, and then writes only the views tied to those bits.
 * Each of the fifteen PositionClickListener fields passes a fixed source id to onItemClick.
 * onItemClick then navigates, opens a web page, rates the app, starts an intent or shows the
 * language dialog.
 */
package com.galvonor.screenrecorder.databinding;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.imageview.ShapeableImageView;
import com.galvonor.screenrecorder.data.bean.UserInfo;
import com.galvonor.screenrecorder.en.R;
import com.galvonor.screenrecorder.ui.MainViewModel;
import com.galvonor.screenrecorder.ui.dialog.SingleChoiceDialog;
import com.galvonor.screenrecorder.ui.mine.MineFragment;
import com.galvonor.screenrecorder.ui.mine.MineViewModel;

import java.util.Locale;

import unnamed.AppMarketLauncher;
import unnamed.ChoiceListener;
import unnamed.ImageLoader;
import unnamed.ImageOptions;
import unnamed.ImageRequestBuilder;
import unnamed.LanguageManager;
import unnamed.LocaleChangeListener;
import unnamed.LogUtils;
import unnamed.PositionClickListener;
import unnamed.PreviewDirections;

/**
 * Implements ItemClickCallback so that every PositionClickListener built in the constructor can
 * report its fixed source id back to onItemClick.
 */
public class LayoutGalvonorMineFragmentBindingImpl extends LayoutGalvonorMineFragmentBinding implements PositionClickListener.ItemClickCallback {

    /**
     * Maps csl_top to index 22 of the bindings array. mapBindings finds this view by id rather
     * than by a binding tag, and the constructor passes it to the base class as its second view.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The 22 here must stay in step with the bindings[22] cast in the private constructor, and
        // with the array size of 23 passed to mapBindings.
        sViewsWithIds.put(R.id.csl_top, 22);
    }

    /**
     * Starts as -1 (all bits set), but the constructor's invalidateAll replaces it with 0x200000
     * before any binding runs. Bits 0 to 17 are the LiveData slots. 0x40000, 0x80000 and 0x100000
     * are the three variables, and 0x200000 means full invalidation. Bits above that are only ever
     * set on the local copy inside executeBindings. Every read and write happens under
     * synchronized(this).
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final TextView tvNotice;
    @NonNull
    public final ConstraintLayout layoutProductIntro;
    /**
     * The eight cards come from bindings indices 13 to 20. Each one gets a click listener in
     * executeBindings, and all of them except cardAbout also get a visibility flag.
     */
    @NonNull
    public final CardView cardSettings;
    @NonNull
    public final CardView cardTutorial;
    @NonNull
    public final CardView cardFaq;
    @NonNull
    public final CardView cardFeedback;
    @NonNull
    public final CardView cardAppMarket;
    @NonNull
    public final CardView cardJoinGroup;
    @NonNull
    public final CardView cardAbout;
    @NonNull
    public final CardView cardLanguage;
    /**
     * Index 21. Its text switches between the login and exit-login strings, and it is visible when
     * loginHidden is false. Clicks go to source 15.
     */
    @NonNull
    public final TextView tvLogin;
    /**
     * Index 3. It is shown only when loginStatus is true and userInfoHidden is false; see
     * badgeShown in executeBindings.
     */
    @NonNull
    public final ImageView ivBadge;
    /**
     * Index 4. Its visibility comes from settingsTextHidden, and its clicks (source 1) navigate to
     * the settings fragment, as cardSettings does.
     */
    @NonNull
    public final TextView tvSettings;
    // listeners
    @Nullable
    public final View.OnClickListener mcallback2;
    /**
     * Each mcallbackN wraps this binding with source id N. The number, not the field's place in
     * this list, decides which branch of onItemClick runs.
     */
    @Nullable
    public final View.OnClickListener mcallback14;
    @Nullable
    public final View.OnClickListener mcallback5;
    @Nullable
    public final View.OnClickListener mcallback3;
    @Nullable
    public final View.OnClickListener mcallback6;
    @Nullable
    public final View.OnClickListener mcallback12;
    @Nullable
    public final View.OnClickListener mcallback15;
    @Nullable
    public final View.OnClickListener mcallback13;
    @Nullable
    public final View.OnClickListener mcallback1;
    @Nullable
    public final View.OnClickListener mcallback9;
    @Nullable
    public final View.OnClickListener mcallback11;
    @Nullable
    public final View.OnClickListener mcallback10;
    @Nullable
    public final View.OnClickListener mcallback4;
    @Nullable
    public final View.OnClickListener mcallback7;
    @Nullable
    public final View.OnClickListener mcallback8;

    /**
     * mapBindings walks the inflated layout and collects 23 views into an array indexed by binding
     * index. The private constructor then casts them by position, so the indices used there must
     * match the layout.
     */
    public LayoutGalvonorMineFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes null for the include-layouts argument because this layout has no included
        // bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }

    private LayoutGalvonorMineFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 18 is the number of LiveData observer slots and matches localFieldId 0 to 17 in
        // onFieldChange. bindings[0] is the NestedScrollView root, and the other nine views become
        // base class fields.
        super(bindingComponent, root, 18
                , (CardView) bindings[12]
                , (ConstraintLayout) bindings[22]
                , (ConstraintLayout) bindings[6]
                , (ShapeableImageView) bindings[1]
                , (ImageView) bindings[7]
                , (NestedScrollView) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
        );
        // Clearing each view's tag removes the binding marker that mapBindings used to find it,
        // which frees the tag for app code.
        this.cardAddOrder.setTag(null);
        this.layoutEntry.setTag(null);
        this.ivAvatar.setTag(null);
        this.ivSelectState.setTag(null);
        this.tvNotice = (TextView) bindings[10];
        this.tvNotice.setTag(null);
        this.layoutProductIntro = (ConstraintLayout) bindings[11];
        this.layoutProductIntro.setTag(null);
        this.cardSettings = (CardView) bindings[13];
        this.cardSettings.setTag(null);
        this.cardTutorial = (CardView) bindings[14];
        this.cardTutorial.setTag(null);
        this.cardFaq = (CardView) bindings[15];
        this.cardFaq.setTag(null);
        this.cardFeedback = (CardView) bindings[16];
        this.cardFeedback.setTag(null);
        this.cardAppMarket = (CardView) bindings[17];
        this.cardAppMarket.setTag(null);
        this.cardJoinGroup = (CardView) bindings[18];
        this.cardJoinGroup.setTag(null);
        this.cardAbout = (CardView) bindings[19];
        this.cardAbout.setTag(null);
        this.cardLanguage = (CardView) bindings[20];
        this.cardLanguage.setTag(null);
        this.tvLogin = (TextView) bindings[21];
        this.tvLogin.setTag(null);
        this.ivBadge = (ImageView) bindings[3];
        this.ivBadge.setTag(null);
        this.tvSettings = (TextView) bindings[4];
        this.tvSettings.setTag(null);
        this.scrollView.setTag(null);
        this.tvName.setTag(null);
        this.tvLoginPrompt.setTag(null);
        this.tvInfo.setTag(null);
        this.tvStatus.setTag(null);
        // Stores this binding on the root view so that the data binding utilities can look it up
        // from the view later.
        setRootTag(root);
        // listeners
        mcallback2 = new PositionClickListener(this, 2);
        // Listeners are created only once here. They are attached to views only when bit 0x200000
        // is set, and the invalidateAll call below sets that bit before the first pass.
        mcallback14 = new PositionClickListener(this, 14);
        mcallback5 = new PositionClickListener(this, 5);
        mcallback3 = new PositionClickListener(this, 3);
        mcallback6 = new PositionClickListener(this, 6);
        mcallback12 = new PositionClickListener(this, 12);
        mcallback15 = new PositionClickListener(this, 15);
        mcallback13 = new PositionClickListener(this, 13);
        mcallback1 = new PositionClickListener(this, 1);
        mcallback9 = new PositionClickListener(this, 9);
        mcallback11 = new PositionClickListener(this, 11);
        mcallback10 = new PositionClickListener(this, 10);
        mcallback4 = new PositionClickListener(this, 4);
        mcallback7 = new PositionClickListener(this, 7);
        mcallback8 = new PositionClickListener(this, 8);
        // Sets 0x200000, which every mask in executeBindings includes, so the first pass computes
        // every value, writes every view and attaches the listeners.
        invalidateAll();
    }

    /**
     * Handler for slot 0 (MainViewModel.tutorialHidden). LiveData changes arrive with fieldId 0
     * and set bit 0x1. Any other fieldId returns false, so the base class schedules no rebind.
     */
    public final boolean onMainSettingChanged(int changeFlag) {
        switch (changeFlag) {
            case 0 -> {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                    return true;
                }
            }
            default -> {
                return false;
            }
        }
    }

    /**
     * Handler for slot 10 (entryVisible). It sets bit 0x400, which gates the layoutEntry
     * visibility write.
     */
    public final boolean onAdTextChanged(int changeFlag) {
        switch (changeFlag) {
            case 0 -> {
                synchronized (this) {
                    mDirtyFlags |= 0x400L;
                    return true;
                }
            }
            default -> {
                return false;
            }
        }
    }

    /**
     * Handler for slot 17 (userInfoHidden). Bit 0x20000 is part of the badge mask 0x264000 and the
     * avatar mask 0x260004, so a change re-evaluates both.
     */
    public final boolean onLogoutVisibleChanged(int changeFlag) {
        switch (changeFlag) {
            case 0 -> {
                synchronized (this) {
                    mDirtyFlags |= 0x20000L;
                    return true;
                }
            }
            default -> {
                return false;
            }
        }
    }

    /**
     * Handler for slot 15 (faqHidden). It sets bit 0x8000, which drives cardFaq.
     */
    public final boolean onMenuItemVisibleChanged(int changeFlag) {
        switch (changeFlag) {
            case 0 -> {
                synchronized (this) {
                    mDirtyFlags |= 0x8000L;
                    return true;
                }
            }
            default -> {
                return false;
            }
        }
    }

    /**
     * Handler for slot 3 (vipTitle). It sets bit 0x8, which rewrites tvStatus.
     */
    public final boolean onVipTitleChanged(int changeFlag) {
        switch (changeFlag) {
            case 0 -> {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                    return true;
                }
            }
            default -> {
                return false;
            }
        }
    }

    /**
     * Handler for slot 14 (loginStatus). It sets bit 0x4000, which recomputes badgeEnabled and
     * therefore ivBadge.
     */
    public final boolean onVipVisibleChanged(int changeFlag) {
        switch (changeFlag) {
            case 0 -> {
                synchronized (this) {
                    mDirtyFlags |= 0x4000L;
                    return true;
                }
            }
            default -> {
                return false;
            }
        }
    }

    /**
     * Handler for slot 2 (isLoggedIn). Bit 0x4 appears in the login text, avatar and login prompt
     * masks.
     */
    public final boolean onShareVisibleChanged(int changeFlag) {
        switch (changeFlag) {
            case 0 -> {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                    return true;
                }
            }
            default -> {
                return false;
            }
        }
    }

    /**
     * Handler for slot 8 (feedbackHidden). It sets bit 0x100, which drives cardFeedback.
     */
    public final boolean onLoggedInChanged(int changeFlag) {
        switch (changeFlag) {
            case 0 -> {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                    return true;
                }
            }
            default -> {
                return false;
            }
        }
    }

    /**
     * Handler for slot 12 (settingsTextHidden). It sets bit 0x1000, which drives tvSettings.
     */
    public final boolean onGoogleEntryHiddenChanged(int changeFlag) {
        switch (changeFlag) {
            case 0 -> {
                synchronized (this) {
                    mDirtyFlags |= 0x1000L;
                    return true;
                }
            }
            default -> {
                return false;
            }
        }
    }

    /**
     * Handler for slot 1 (productIntroHidden). It sets bit 0x2, which drives layoutProductIntro.
     */
    public final boolean onRateVisibleChanged(int changeFlag) {
        switch (changeFlag) {
            case 0 -> {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                    return true;
                }
            }
            default -> {
                return false;
            }
        }
    }

    /**
     * Handler for slot 13 (joinGroupHidden). It sets bit 0x2000, which drives cardJoinGroup.
     */
    public final boolean onAboutVisibleChanged(int changeFlag) {
        switch (changeFlag) {
            case 0 -> {
                synchronized (this) {
                    mDirtyFlags |= 0x2000L;
                    return true;
                }
            }
            default -> {
                return false;
            }
        }
    }

    /**
     * Handler for slot 5 (adText). It sets bit 0x20, which rewrites tvInfo.
     */
    public final boolean onUpdateVisibleChanged(int changeFlag) {
        switch (changeFlag) {
            case 0 -> {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                    return true;
                }
            }
            default -> {
                return false;
            }
        }
    }

    /**
     * Handler for slot 16 (userInfo). It sets bit 0x10000, which reloads the avatar image and
     * tvName.
     */
    public final boolean onUserInfoChanged(int changeFlag) {
        switch (changeFlag) {
            case 0 -> {
                synchronized (this) {
                    mDirtyFlags |= 0x10000L;
                    return true;
                }
            }
            default -> {
                return false;
            }
        }
    }

    /**
     * Handler for slot 6 (loginHidden). Bit 0x40 affects both tvLogin's visibility and the login
     * prompt, because 0x40 is in mask 0x240044.
     */
    public final boolean onPrivacyVisibleChanged(int changeFlag) {
        switch (changeFlag) {
            case 0 -> {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                    return true;
                }
            }
            default -> {
                return false;
            }
        }
    }

    /**
     * Handler for slot 9 (languageHidden). It sets bit 0x200, which drives cardLanguage.
     */
    public final boolean onAdEntryHiddenChanged(int changeFlag) {
        switch (changeFlag) {
            case 0 -> {
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                    return true;
                }
            }
            default -> {
                return false;
            }
        }
    }

    /**
     * Handler for slot 11 (appMarketHidden). It sets bit 0x800, which drives cardAppMarket.
     */
    public final boolean onSettingEnabledChanged(int changeFlag) {
        switch (changeFlag) {
            case 0 -> {
                synchronized (this) {
                    mDirtyFlags |= 0x800L;
                    return true;
                }
            }
            default -> {
                return false;
            }
        }
    }

    /**
     * Handler for slot 4 (settingsHidden). It sets bit 0x10, which drives cardSettings.
     */
    public final boolean onFeedbackVisibleChanged(int changeFlag) {
        switch (changeFlag) {
            case 0 -> {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                    return true;
                }
            }
            default -> {
                return false;
            }
        }
    }

    /**
     * Handler for slot 7 (adFree). It sets bit 0x80, which sets ivSelectState's selected state.
     */
    public final boolean onAdFreeChanged(int changeFlag) {
        switch (changeFlag) {
            case 0 -> {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                    return true;
                }
            }
            default -> {
                return false;
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot to LiveData: 0 tutorialHidden (MainViewModel), 1 productIntroHidden, 2 isLoggedIn, 3
        // vipTitle, 4 settingsHidden, 5 adText, 6 loginHidden, 7 adFree, 8
        // feedbackHidden, 9 languageHidden, 10 entryVisible, 11 appMarketHidden, 12
        // settingsTextHidden, 13 joinGroupHidden, 14 loginStatus, 15 faqHidden, 16 userInfo, 17
        // userInfoHidden. The handler names do not describe these slots, so go by the number.
        switch (localFieldId) {
            case 0:
                return onMainSettingChanged(fieldId);
            case 1:
                return onRateVisibleChanged(fieldId);
            case 2:
                return onShareVisibleChanged(fieldId);
            case 3:
                return onVipTitleChanged(fieldId);
            case 4:
                return onFeedbackVisibleChanged(fieldId);
            case 5:
                return onUpdateVisibleChanged(fieldId);
            case 6:
                return onPrivacyVisibleChanged(fieldId);
            case 7:
                return onAdFreeChanged(fieldId);
            case 8:
                return onLoggedInChanged(fieldId);
            case 9:
                return onAdEntryHiddenChanged(fieldId);
            case 10:
                return onAdTextChanged(fieldId);
            case 11:
                return onSettingEnabledChanged(fieldId);
            case 12:
                return onGoogleEntryHiddenChanged(fieldId);
            case 13:
                return onAboutVisibleChanged(fieldId);
            case 14:
                return onVipVisibleChanged(fieldId);
            case 15:
                return onMenuItemVisibleChanged(fieldId);
            case 16:
                return onUserInfoChanged(fieldId);
            case 17:
                return onLogoutVisibleChanged(fieldId);
        }
        // An unknown slot returns false, which tells the base class that nothing changed and no
        // rebind is needed.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = false;
        if (12 == variableId) {
            mMineViewModel = (MineViewModel) value;
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            // Notifies observers of this binding that the variable changed; requestRebind then
            // schedules executeBindings.
            notifyPropertyChanged(12);
            super.requestRebind();
            variableSet = true;
        } else if (7 == variableId) {
            mMainViewModel = (MainViewModel) value;
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            notifyPropertyChanged(7);
            super.requestRebind();
            variableSet = true;
        } else if (2 == variableId) {
            // Its bit 0x100000 is tested by no mask in executeBindings, because onItemClick reads
            // mClickHandler when each click happens.
            mClickHandler = (MineFragment.ClickHandler) value;
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // Copying the flags and clearing them inside one lock means a change that arrives during
        // this pass sets fresh bits and triggers a later pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MineViewModel mineViewModel = mMineViewModel;
        MainViewModel mainViewModel = mMainViewModel;
        boolean productIntroVisible;
        String statusText;
        String loginText;
        boolean settingsVisible;
        String infoText;
        boolean loginVisible;
        boolean languageVisible;
        boolean badgeEnabled;
        boolean faqVisible;
        boolean stateSelected;
        boolean feedbackVisible;
        String iconUrl;
        String name;
        boolean loginHidden;
        boolean settingsTextVisible;
        boolean isLogin;
        boolean entryVisible;
        Boolean loginHiddenValue;
        boolean joinGroupVisible;
        LiveData loginHiddenData;
        boolean appMarketVisible;
        // 0x27fffe covers MineViewModel slots 1 to 17, the mineViewModel variable bit 0x40000 and
        // full invalidation 0x200000. When none of these bits is set, the else branch fills
        // defaults that no view write below uses, because each write checks a mask inside this
        // one.
        if ((0x27fffeL & dirtyFlags) != 0L) {
            // Each block follows the same pattern. It fetches the LiveData from the current view
            // model and re-registers it under its slot, so swapping view models moves the
            // observer. It then unboxes the value. safeUnbox(null) gives false, so a missing view
            // model or an unset value makes a "hidden" flag false and shows the view. For example,
            // productIntroHidden holding null gives productIntroVisible true.
            if ((dirtyFlags & 0x240002L) != 0L) {
                LiveData productIntroHiddenData;
                if (mineViewModel != null) {
                    productIntroHiddenData = mineViewModel.productIntroHidden;
                } else {
                    productIntroHiddenData = null;
                }
                // Passing null here unregisters slot 1, which is what happens when mineViewModel
                // is null.
                updateLiveDataRegistration(1, productIntroHiddenData);
                productIntroVisible = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(productIntroHiddenData != null
                        ? (Boolean) productIntroHiddenData.getValue() : null));
            } else {
                productIntroVisible = false;
            }
            // isLoggedIn is re-read when its own slot, loginHidden (0x40) or userInfoHidden
            // (0x20000) changes, because all three feed the avatar and login prompt logic further
            // down.
            if ((dirtyFlags & 0x260044L) != 0L) {
                LiveData isLoginData;
                if (mineViewModel != null) {
                    isLoginData = mineViewModel.isLoggedIn;
                } else {
                    isLoginData = null;
                }
                updateLiveDataRegistration(2, isLoginData);
                isLogin = ViewDataBinding.safeUnbox(isLoginData != null ? (Boolean) isLoginData.getValue() : null);
                if ((dirtyFlags & 0x240004L) != 0L) {
                    // The higher bits record which branch was taken. 0x20000000, set when logged
                    // in with mask 0x260004 dirty, later allows the userInfoHidden block to run.
                    // 0x100000000, set when logged out with mask 0x240044 dirty, triggers the
                    // second loginHidden read.
                    dirtyFlags |= isLogin ? 0x800000L : 0x400000L;
                }
                if ((dirtyFlags & 0x260004L) != 0L) {
                    dirtyFlags |= isLogin ? 0x20000000L : 0x10000000L;
                }
                if ((dirtyFlags & 0x240044L) != 0L) {
                    if (isLogin) {
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
                if ((dirtyFlags & 0x240004L) != 0L) {
                    if (isLogin) {
                        // The text is read from tvLogin's resources, so it follows whatever
                        // configuration the view currently has.
                        loginText = tvLogin.getResources().getString(R.string.galvonor_text_exit_login);
                    } else {
                        loginText = tvLogin.getResources().getString(R.string.galvonor_login);
                    }
                } else {
                    loginText = null;
                }
            } else {
                isLogin = false;
                loginText = null;
            }
            // vipTitle is passed to tvStatus without change. A null LiveData or a null value gives
            // null text.
            if ((dirtyFlags & 0x240008L) != 0L) {
                LiveData statusTextData;
                if (mineViewModel != null) {
                    statusTextData = mineViewModel.vipTitle;
                } else {
                    statusTextData = null;
                }
                updateLiveDataRegistration(3, statusTextData);
                if (statusTextData != null) {
                    statusText = (String) statusTextData.getValue();
                } else {
                    statusText = null;
                }
            } else {
                statusText = null;
            }
            if ((dirtyFlags & 0x240010L) != 0L) {
                LiveData settingsHiddenData;
                if (mineViewModel != null) {
                    settingsHiddenData = mineViewModel.settingsHidden;
                } else {
                    settingsHiddenData = null;
                }
                updateLiveDataRegistration(4, settingsHiddenData);
                settingsVisible = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(settingsHiddenData != null
                        ? (Boolean) settingsHiddenData.getValue() : null));
            } else {
                settingsVisible = false;
            }
            if ((dirtyFlags & 0x240020L) != 0L) {
                LiveData infoTextData;
                if (mineViewModel != null) {
                    infoTextData = mineViewModel.adText;
                } else {
                    infoTextData = null;
                }
                updateLiveDataRegistration(5, infoTextData);
                if (infoTextData != null) {
                    infoText = (String) infoTextData.getValue();
                } else {
                    infoText = null;
                }
            } else {
                infoText = null;
            }
            // loginHiddenData and loginHiddenValue live outside this block because the block
            // guarded by 0x100000000 reuses them as its fallback.
            if ((dirtyFlags & 0x240040L) != 0L) {
                if (mineViewModel != null) {
                    loginHiddenData = mineViewModel.loginHidden;
                } else {
                    loginHiddenData = null;
                }
                updateLiveDataRegistration(6, loginHiddenData);
                if (loginHiddenData != null) {
                    loginHiddenValue = (Boolean) loginHiddenData.getValue();
                } else {
                    loginHiddenValue = null;
                }
                loginHidden = ViewDataBinding.safeUnbox(loginHiddenValue);
                // loginVisible drives only tvLogin. The login prompt works out its own visibility
                // from loginHidden and isLogin.
                loginVisible = ViewDataBinding.safeUnbox(!loginHidden);
            } else {
                loginHiddenData = null;
                loginHiddenValue = null;
                loginHidden = false;
                loginVisible = false;
            }
            if ((dirtyFlags & 0x240080L) != 0L) {
                LiveData stateSelectedData;
                if (mineViewModel != null) {
                    stateSelectedData = mineViewModel.adFree;
                } else {
                    stateSelectedData = null;
                }
                updateLiveDataRegistration(7, stateSelectedData);
                // adFree is used directly as ivSelectState's selected state. null or false leaves
                // the view unselected.
                stateSelected = ViewDataBinding.safeUnbox(stateSelectedData != null ? (Boolean) stateSelectedData.getValue() : null);
            } else {
                stateSelected = false;
            }
            if ((dirtyFlags & 0x240100L) != 0L) {
                LiveData feedbackHiddenData;
                if (mineViewModel != null) {
                    feedbackHiddenData = mineViewModel.feedbackHidden;
                } else {
                    feedbackHiddenData = null;
                }
                updateLiveDataRegistration(8, feedbackHiddenData);
                feedbackVisible = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(feedbackHiddenData != null
                        ? (Boolean) feedbackHiddenData.getValue() : null));
            } else {
                feedbackVisible = false;
            }
            if ((dirtyFlags & 0x240200L) != 0L) {
                LiveData languageHiddenData;
                if (mineViewModel != null) {
                    languageHiddenData = mineViewModel.languageHidden;
                } else {
                    languageHiddenData = null;
                }
                updateLiveDataRegistration(9, languageHiddenData);
                languageVisible = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(languageHiddenData != null
                        ? (Boolean) languageHiddenData.getValue() : null));
            } else {
                languageVisible = false;
            }
            if ((dirtyFlags & 0x240400L) != 0L) {
                LiveData entryVisibleData;
                if (mineViewModel != null) {
                    entryVisibleData = mineViewModel.entryVisible;
                } else {
                    entryVisibleData = null;
                }
                updateLiveDataRegistration(10, entryVisibleData);
                // Unlike the "hidden" flags, entryVisible is used without negation, so a null
                // value here hides layoutEntry.
                entryVisible = ViewDataBinding.safeUnbox(entryVisibleData != null ? (Boolean) entryVisibleData.getValue() : null);
            } else {
                entryVisible = false;
            }
            if ((dirtyFlags & 0x240800L) != 0L) {
                LiveData appMarketHiddenData;
                if (mineViewModel != null) {
                    appMarketHiddenData = mineViewModel.appMarketHidden;
                } else {
                    appMarketHiddenData = null;
                }
                updateLiveDataRegistration(11, appMarketHiddenData);
                appMarketVisible = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(appMarketHiddenData != null
                        ? (Boolean) appMarketHiddenData.getValue() : null));
            } else {
                appMarketVisible = false;
            }
            if ((dirtyFlags & 0x241000L) != 0L) {
                LiveData settingsTextHiddenData;
                if (mineViewModel != null) {
                    settingsTextHiddenData = mineViewModel.settingsTextHidden;
                } else {
                    settingsTextHiddenData = null;
                }
                updateLiveDataRegistration(12, settingsTextHiddenData);
                settingsTextVisible = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(settingsTextHiddenData != null
                        ? (Boolean) settingsTextHiddenData.getValue() : null));
            } else {
                settingsTextVisible = false;
            }
            if ((dirtyFlags & 0x242000L) != 0L) {
                LiveData joinGroupHiddenData;
                if (mineViewModel != null) {
                    joinGroupHiddenData = mineViewModel.joinGroupHidden;
                } else {
                    joinGroupHiddenData = null;
                }
                updateLiveDataRegistration(13, joinGroupHiddenData);
                joinGroupVisible = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(joinGroupHiddenData != null
                        ? (Boolean) joinGroupHiddenData.getValue() : null));
            } else {
                joinGroupVisible = false;
            }
            // 0x264000 combines the loginStatus slot, the userInfoHidden slot, the view model bit
            // and full invalidation. The same mask later gates the badgeShown calculation and the
            // ivBadge write.
            long badgeFlags = dirtyFlags & 0x264000L;
            if (badgeFlags != 0L) {
                LiveData badgeEnabledData;
                if (mineViewModel != null) {
                    badgeEnabledData = mineViewModel.loginStatus;
                } else {
                    badgeEnabledData = null;
                }
                updateLiveDataRegistration(14, badgeEnabledData);
                badgeEnabled = ViewDataBinding.safeUnbox(badgeEnabledData != null ? (Boolean) badgeEnabledData.getValue() : null);
                if (badgeFlags != 0L) {
                    // When loginStatus is true this sets 0x2000000, which is one of the two bits
                    // that allow userInfoHidden to be read further down.
                    dirtyFlags |= badgeEnabled ? 0x2000000L : 0x1000000L;
                }
            } else {
                badgeEnabled = false;
            }
            if ((dirtyFlags & 0x248000L) != 0L) {
                LiveData faqHiddenData;
                if (mineViewModel != null) {
                    faqHiddenData = mineViewModel.faqHidden;
                } else {
                    faqHiddenData = null;
                }
                updateLiveDataRegistration(15, faqHiddenData);
                faqVisible = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(faqHiddenData != null
                        ? (Boolean) faqHiddenData.getValue() : null));
            } else {
                faqVisible = false;
            }
            if ((dirtyFlags & 0x250000L) != 0L) {
                LiveData userInfoData;
                if (mineViewModel != null) {
                    userInfoData = mineViewModel.userInfo;
                } else {
                    userInfoData = null;
                }
                updateLiveDataRegistration(16, userInfoData);
                UserInfo userInfo;
                if (userInfoData != null) {
                    userInfo = (UserInfo) userInfoData.getValue();
                } else {
                    userInfo = null;
                }
                // A null UserInfo gives null name and URL. tvName is then cleared, and the avatar
                // load is skipped, so the old image stays.
                if (userInfo != null) {
                    name = userInfo.getName();
                    iconUrl = userInfo.getIconUrl();
                } else {
                    iconUrl = null;
                    name = null;
                }
            } else {
                iconUrl = null;
                name = null;
            }
        } else {
            iconUrl = null;
            name = null;
            badgeEnabled = false;
            entryVisible = false;
            appMarketVisible = false;
            joinGroupVisible = false;
            settingsVisible = false;
            stateSelected = false;
            faqVisible = false;
            feedbackVisible = false;
            productIntroVisible = false;
            isLogin = false;
            settingsTextVisible = false;
            languageVisible = false;
            loginHiddenData = null;
            loginHiddenValue = null;
            loginHidden = false;
            statusText = null;
            loginText = null;
            infoText = null;
            loginVisible = false;
        }
        // The tutorial flag comes from MainViewModel (slot 0, mask 0x280001), so it is computed
        // outside the MineViewModel block and does not depend on it.
        boolean tutorialVisible;
        if ((dirtyFlags & 0x280001L) != 0L) {
            LiveData tutorialHiddenData;
            if (mainViewModel != null) {
                tutorialHiddenData = mainViewModel.tutorialHidden;
            } else {
                tutorialHiddenData = null;
            }
            updateLiveDataRegistration(0, tutorialHiddenData);
            tutorialVisible = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(tutorialHiddenData != null
                    ? (Boolean) tutorialHiddenData.getValue() : null));
        } else {
            tutorialVisible = false;
        }
        // This runs only when the user is logged out and the login mask was dirty. It registers
        // slot 6 again and re-reads loginHidden, and falls back to the boxed value read earlier
        // when the LiveData is null.
        if ((dirtyFlags & 0x100000000L) != 0L) {
            if (mineViewModel != null) {
                loginHiddenData = mineViewModel.loginHidden;
            }
            updateLiveDataRegistration(6, loginHiddenData);
            loginHidden = ViewDataBinding.safeUnbox(loginHiddenData != null ? (Boolean) loginHiddenData.getValue() : loginHiddenValue);
        }
        boolean loginPromptGone;
        boolean userInfoShown;
        // 0x22000000 is set only when the user is logged in with the avatar bits dirty, or
        // loginStatus is true with the badge bits dirty. Otherwise userInfoHidden is not read and
        // userInfoShown stays false.
        if ((dirtyFlags & 0x22000000L) != 0L) {
            LiveData userInfoHiddenData;
            if (mineViewModel != null) {
                userInfoHiddenData = mineViewModel.userInfoHidden;
            } else {
                userInfoHiddenData = null;
            }
            updateLiveDataRegistration(17, userInfoHiddenData);
            boolean userInfoHidden = ViewDataBinding.safeUnbox(userInfoHiddenData != null ? (Boolean) userInfoHiddenData.getValue() : null);
            // The login prompt starts as gone and changes only in the logged-out branch below.
            loginPromptGone = true;
            userInfoShown = !userInfoHidden;
        } else {
            loginPromptGone = true;
            userInfoShown = false;
        }
        // Computed before the login check that follows, so the badge depends on loginStatus and
        // userInfoHidden but not on isLoggedIn. For example, with loginStatus true, userInfoHidden
        // false and the user logged out, the badge shows while the avatar stays gone.
        boolean badgeShown = (dirtyFlags & 0x264000L) != 0L && badgeEnabled ? userInfoShown : false;
        long userInfoFlags = dirtyFlags & 0x260004L;
        int userInfoVisibility;
        // 0 and 8 are View.VISIBLE and View.GONE. When logged in with userInfoHidden false the
        // result is 0. When logged out, userInfoShown is forced to false, so the result is 8.
        if (userInfoFlags != 0L) {
            if (!isLogin) {
                userInfoShown = false;
            }
            if (userInfoFlags != 0L) {
                // Records the branch in the local flags; nothing later in this method reads these
                // two bits.
                dirtyFlags |= userInfoShown ? 0x80000000L : 0x40000000L;
            }
            if (!userInfoShown) {
                userInfoVisibility = 8;
            } else {
                userInfoVisibility = 0;
            }
        } else {
            userInfoVisibility = 0;
        }
        long loginPromptFlags = dirtyFlags & 0x240044L;
        int loginPromptVisibility;
        // Logged in gives 8 because loginPromptGone stays true. When logged out with loginHidden
        // false, loginPromptGone becomes false and the prompt gets 0 (visible).
        if (loginPromptFlags != 0L) {
            // when logged out the prompt follows the login entry state
            if (!isLogin) {
                loginPromptGone = loginHidden;
            }
            if (loginPromptFlags != 0L) {
                dirtyFlags |= loginPromptGone ? 0x8000000L : 0x4000000L;
            }
            loginPromptVisibility = loginPromptGone ? 8 : 0;
        } else {
            loginPromptVisibility = 0;
        }
        // Only full invalidation attaches listeners. The views map to these source ids: tvSettings
        // 1, tvLoginPrompt 2, layoutEntry 3, tvNotice 4, layoutProductIntro 5, cardAddOrder 6,
        // then the cards from settings to language 7 to 14, and tvLogin 15.
        if ((dirtyFlags & 0x200000L) != 0L) {
            this.cardAddOrder.setOnClickListener(mcallback6);
            this.layoutEntry.setOnClickListener(mcallback3);
            this.tvNotice.setOnClickListener(mcallback4);
            this.layoutProductIntro.setOnClickListener(mcallback5);
            this.cardSettings.setOnClickListener(mcallback7);
            this.cardTutorial.setOnClickListener(mcallback8);
            this.cardFaq.setOnClickListener(mcallback9);
            this.cardFeedback.setOnClickListener(mcallback10);
            this.cardAppMarket.setOnClickListener(mcallback11);
            this.cardJoinGroup.setOnClickListener(mcallback12);
            this.cardAbout.setOnClickListener(mcallback13);
            this.cardLanguage.setOnClickListener(mcallback14);
            this.tvLogin.setOnClickListener(mcallback15);
            this.tvSettings.setOnClickListener(mcallback1);
            this.tvLoginPrompt.setOnClickListener(mcallback2);
        }
        // Each view write below uses the same mask as the block that computed its value, so the
        // defaults from skipped blocks are never written.
        if ((dirtyFlags & 0x240400L) != 0L) {
            PreviewDirections.setVisible(this.layoutEntry, entryVisible);
        }
        if ((dirtyFlags & 0x260004L) != 0L) {
            // The avatar and the name share one visibility, and it is recomputed whenever the
            // login state, userInfoHidden or the view model changes.
            this.ivAvatar.setVisibility(userInfoVisibility);
            this.tvName.setVisibility(userInfoVisibility);
        }
        if ((0x250000L & dirtyFlags) != 0L) {
            ImageView avatarView = this.ivAvatar;
            // The image loads only when the URL is non-empty and the view has a context. Otherwise
            // the previous image is left in place.
            if (!TextUtils.isEmpty(iconUrl) && avatarView.getContext() != null) {
                ImageRequestBuilder request = (ImageRequestBuilder) ImageLoader.with(avatarView.getContext()).load(iconUrl).apply(new ImageOptions().placeholder(0));
                request.listener(null);
                request.into(avatarView);
            }
            // TextViewBindingAdapter.setText skips the call when the text is unchanged, which
            // avoids needless relayouts.
            TextViewBindingAdapter.setText(this.tvName, name);
        }
        if ((dirtyFlags & 0x240080L) != 0L) {
            this.ivSelectState.setSelected(stateSelected);
        }
        if ((dirtyFlags & 0x240002L) != 0L) {
            PreviewDirections.setVisible(this.layoutProductIntro, productIntroVisible);
        }
        if ((dirtyFlags & 0x240010L) != 0L) {
            PreviewDirections.setVisible(this.cardSettings, settingsVisible);
        }
        if ((dirtyFlags & 0x280001L) != 0L) {
            PreviewDirections.setVisible(this.cardTutorial, tutorialVisible);
        }
        if ((0x248000L & dirtyFlags) != 0L) {
            PreviewDirections.setVisible(this.cardFaq, faqVisible);
        }
        if ((0x240100L & dirtyFlags) != 0L) {
            PreviewDirections.setVisible(this.cardFeedback, feedbackVisible);
        }
        if ((0x240800L & dirtyFlags) != 0L) {
            PreviewDirections.setVisible(this.cardAppMarket, appMarketVisible);
        }
        if ((0x242000L & dirtyFlags) != 0L) {
            PreviewDirections.setVisible(this.cardJoinGroup, joinGroupVisible);
        }
        if ((0x240200L & dirtyFlags) != 0L) {
            PreviewDirections.setVisible(this.cardLanguage, languageVisible);
        }
        if ((dirtyFlags & 0x240004L) != 0L) {
            TextViewBindingAdapter.setText(this.tvLogin, loginText);
        }
        if ((dirtyFlags & 0x240040L) != 0L) {
            PreviewDirections.setVisible(this.tvLogin, loginVisible);
        }
        // Uses badgeShown, which was computed under the same 0x264000 mask, so the badge is never
        // set from a stale default.
        if ((dirtyFlags & 0x264000L) != 0L) {
            PreviewDirections.setVisible(this.ivBadge, badgeShown);
        }
        if ((0x241000L & dirtyFlags) != 0L) {
            PreviewDirections.setVisible(this.tvSettings, settingsTextVisible);
        }
        if ((dirtyFlags & 0x240044L) != 0L) {
            // Unlike the other rows, this one calls setVisibility directly with the 0 or 8 value
            // worked out above.
            this.tvLoginPrompt.setVisibility(loginPromptVisibility);
        }
        if ((dirtyFlags & 0x240020L) != 0L) {
            TextViewBindingAdapter.setText(this.tvInfo, infoText);
        }
        if ((dirtyFlags & 0x240008L) != 0L) {
            TextViewBindingAdapter.setText(this.tvStatus, statusText);
        }
    }

    /**
     * Assigns 0x200000 rather than OR-ing it in. That bit is in every mask, so any earlier pending
     * bits are covered anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x200000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        MineFragment.ClickHandler clickHandler = mClickHandler;
        switch (sourceId) {
            case 1:
                if (clickHandler != null) {
                    // findNavController needs the fragment to be inside a navigation host. Sources
                    // 1 (tvSettings) and 7 (cardSettings) both lead to the same destination.
                    NavHostFragment.findNavController(clickHandler.fragment)
                            .navigate(new ActionOnlyNavDirections(R.id.showSetFragment));
                }
                break;
            case 2:
                if (clickHandler != null) {
                    // Sources 2 (tvLoginPrompt) and 15 (tvLogin) both call onLoginClick, so the
                    // fragment decides between logging in and logging out.
                    clickHandler.onLoginClick();
                }
                break;
            case 3:
                // no action bound to this entry
                break;
            case 4:
                // no action bound to this entry
                break;
            case 5:
                if (clickHandler != null) {
                    // Each of sources 5, 6, 8, 9 and 10 opens its own fixed page through
                    // MineFragment.openWebPage, using the fragment from the handler.
                    MineFragment.openWebPage(clickHandler.fragment, "http://www.appserver.example:27016/productIntro");
                }
                break;
            case 6:
                if (clickHandler != null) {
                    MineFragment.openWebPage(clickHandler.fragment, "http://www.appserver.example:27016/addOrderNo");
                }
                break;
            case 7:
                if (clickHandler != null) {
                    NavHostFragment.findNavController(clickHandler.fragment)
                            .navigate(new ActionOnlyNavDirections(R.id.showSetFragment));
                }
                break;
            case 8:
                if (clickHandler != null) {
                    MineFragment.openWebPage(clickHandler.fragment, "http://www.appserver.example:27016/tutorial");
                }
                break;
            case 9:
                if (clickHandler != null) {
                    MineFragment.openWebPage(clickHandler.fragment, "http://www.appserver.example:27016/faq");
                }
                break;
            case 10:
                if (clickHandler != null) {
                    MineFragment.openWebPage(clickHandler.fragment, "http://www.appserver.example:27016/feedback");
                }
                break;
            case 11:
                if (clickHandler != null) {
                    // Rating uses the fragment's host activity, not the fragment.
                    AppMarketLauncher.getInstance().rateApp(clickHandler.fragment.hostActivity);
                }
                break;
            case 12:
                if (clickHandler != null) {
                    MineFragment fragment = clickHandler.fragment;
                    Intent intent = new Intent();
                    // The intent has data but no action, so the system resolves it by its URI
                    // scheme. The try below catches any exception thrown by startActivity,
                    // including when nothing can handle the URI.
                    intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3DYOUR_GROUP_KEY"));
                    try {
                        fragment.startActivity(intent);
                    } catch (Exception ignored) {
                        // QQ is not installed
                    }
                }
                break;
            case 13:
                if (clickHandler != null) {
                    NavHostFragment.findNavController(clickHandler.fragment)
                            .navigate(new ActionOnlyNavDirections(R.id.showAboutFragment));
                }
                break;
            case 14:
                if (clickHandler != null) {
                    MineFragment fragment = clickHandler.fragment;
                    // Only entry 0 of the language list is changed; the other entries are shown as
                    // the resources define them.
                    String[] languages = fragment.hostActivity.getResources().getStringArray(R.array.languages);
                    String language = LocaleChangeListener.defaultLocale.getLanguage();
                    // Locale.CHINA and Locale.TAIWAN both have the language code "zh", so this
                    // tests whether the device language is Chinese.
                    if (!Locale.CHINA.getLanguage().equals(language)
                            && !Locale.TAIWAN.getLanguage().equals(language)) {
                        languages[0] = LogUtils.appendAll(new StringBuilder(), languages[0], "\uff08English\uff09");
                    } else {
                        languages[0] = LogUtils.appendAll(new StringBuilder(), languages[0],
                                "\uff08\u4e2d\u6587\uff09");
                    }
                    // the device language is neither Chinese nor English
                    boolean otherLanguage = !Locale.CHINA.getLanguage().equals(language)
                            && !Locale.TAIWAN.getLanguage().equals(language)
                            && !Locale.ENGLISH.getLanguage().equals(language);
                    SingleChoiceDialog dialog = new SingleChoiceDialog();
                    // The listener receives the handler and the otherLanguage flag, so it can act
                    // on the choice with the same device-language context used to build the list.
                    dialog.listener = new ChoiceListener(clickHandler, otherLanguage);
                    // Picks the entry to pre-check. If no language is saved, it is 0. A saved "zh"
                    // gives 1. A saved "en" gives 2 when the device is Chinese or English.
                    // Anything else gives 0. For example, saved "en" with device "fr" makes
                    // otherLanguage true, so the result is 0.
                    int checkedIndex = 1;
                    if (!LanguageManager.isLanguageUnset()) {
                        Locale locale = LanguageManager.getSavedLocale();
                        if (!Locale.CHINA.getLanguage().equals(locale.getLanguage())) {
                            if (Locale.ENGLISH.getLanguage().equals(locale.getLanguage()) && !otherLanguage) {
                                checkedIndex = 2;
                            } else {
                                checkedIndex = 0;
                            }
                        }
                    } else {
                        checkedIndex = 0;
                    }
                    // The index and title are stored under fixed keys that the dialog reads. The
                    // language array is added to the Bundle returned by putStringArg, which then
                    // becomes the dialog's arguments.
                    LogUtils.putIntArg(dialog, "ARGUMENTS_INDEX", checkedIndex);
                    Bundle bundle = LogUtils.putStringArg(dialog, "ARGUMENTS_TITLE",
                            clickHandler.fragment.hostActivity.getResources().getString(R.string.galvonor_text_select_language));
                    bundle.putStringArray("ARGUMENTS_ARRAY", languages);
                    dialog.setArguments(bundle);
                    // Shown with the fragment's child manager and the tag "SingleChoiceDialog", so
                    // the dialog is tied to the fragment's lifecycle.
                    dialog.show(clickHandler.fragment.getChildFragmentManager(), "SingleChoiceDialog");
                }
                break;
            case 15:
                if (clickHandler != null) {
                    clickHandler.onLoginClick();
                }
                break;
            default:
                break;
        }
    }
}
