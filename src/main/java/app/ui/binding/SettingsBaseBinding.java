/*
 * Holds final references to the settings screen's views. A subclass fills them once from
 * constructor arguments and forwards the binding component, root and local field count to
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

public abstract class SettingsBaseBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.ImageButton myButtonBack;
    public final com.makeramen.roundedimageview.RoundedImageView myImageViewAvatar;
    public final android.widget.ImageView myImageViewDelete;
    public final android.widget.ImageView imageOnline;
    public final android.widget.LinearLayout layoutActionBar;
    public final android.widget.LinearLayout myLayoutDarkMode;
    public final android.widget.RelativeLayout myLayoutDelete;
    public final android.widget.LinearLayout myLayoutSms;
    /**
     * Typed with a widget class from an outside library. The layout's view at this slot must be of
     * that class, or the cast in the subclass constructor fails.
     */
    public final smarttools.bananaone.ui.widget.medium.NativeAdsLayout adsLayout;
    public final androidx.appcompat.widget.SwitchCompat mySwitchDarkMode;
    public final androidx.appcompat.widget.SwitchCompat mySwitchShowSms;

    /**
     * Several parameter names differ from the fields they fill: buttonBack goes to myButtonBack,
     * imageAvatar to myImageViewAvatar and switchDarkMode to mySwitchDarkMode. Match arguments by
     * position, not by name.
     */
    public SettingsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               android.widget.ImageButton buttonBack, com.makeramen.roundedimageview.RoundedImageView imageAvatar, android.widget.ImageView imageDelete, android.widget.ImageView imageOnline, android.widget.LinearLayout layoutActionBar, android.widget.LinearLayout layoutDarkMode, android.widget.RelativeLayout layoutDelete, android.widget.LinearLayout layoutSms, smarttools.bananaone.ui.widget.medium.NativeAdsLayout adsLayout, androidx.appcompat.widget.SwitchCompat switchDarkMode, androidx.appcompat.widget.SwitchCompat switchShowSms
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.myButtonBack = buttonBack;
        this.myImageViewAvatar = imageAvatar;
        this.myImageViewDelete = imageDelete;
        this.imageOnline = imageOnline;
        this.layoutActionBar = layoutActionBar;
        this.myLayoutDarkMode = layoutDarkMode;
        this.myLayoutDelete = layoutDelete;
        this.myLayoutSms = layoutSms;
        this.adsLayout = adsLayout;
        this.mySwitchDarkMode = switchDarkMode;
        this.mySwitchShowSms = switchShowSms;
    }
}
