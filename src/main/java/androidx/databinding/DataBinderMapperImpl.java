/*
 * Resolves an inflated layout to its binding class. It checks the root view's tag against a table
 * of layout tags, then builds the matching binding from the given component and root view.
 * LAYOUT_IDS is filled once in the static block and read by both getDataBinder and getLayoutId.
 * The switch in getDataBinder needs a case for every id in that table. Arrays of root views are
 * never bound here, and BR_NAMES turns a variable id back into its name.
 */
package androidx.databinding;

import android.view.View;

import java.util.HashMap;

import app.ui.binding.AddChatbotBinding;
import app.ui.binding.CardItemBinding;
import app.ui.binding.ConversationBinding;
import app.ui.binding.DialogAddOrEditMemberBinding;
import app.ui.binding.FragmentMainBinding;
import app.ui.binding.FriendDetailsBinding;
import app.ui.binding.GalleryBinding;
import app.ui.binding.HelpBinding;
import app.ui.binding.HomeBinding;
import app.ui.binding.HomeTitleDialogBinding;
import app.ui.binding.ItemChatBotBinding;
import app.ui.binding.ItemGuideBinding;
import app.ui.binding.ItemHomeChatBinding;
import app.ui.binding.ItemHomeHeaderBinding;
import app.ui.binding.ItemMemberPortraitBinding;
import app.ui.binding.MessageDateTimeBinding;
import app.ui.binding.MessageHeaderBinding;
import app.ui.binding.MessageInfoBinding;
import app.ui.binding.MessageLikeBinding;
import app.ui.binding.MessagePhotoBinding;
import app.ui.binding.MessageStickerBinding;
import app.ui.binding.MessageTextBinding;
import app.ui.binding.MessageTypingBinding;
import app.ui.binding.MessageVoiceBinding;
import app.ui.binding.PolicyActivityBinding;
import app.ui.binding.PrivacyDialogBinding;
import app.ui.binding.SettingsBinding;
import app.ui.binding.ShareDialogBinding;
import app.ui.binding.TimePickerDialogBinding;
import app.ui.binding.VideoCallBinding;
import app.ui.binding.VoiceCallBinding;
import app.ui.binding.VoiceRecordDialogBinding;

import com.messager.fake.chat.free.R;

/**
 * Maps each layout to its binding class, as the data binding compiler would. DataBindingUtil
 * creates this class by name. Layouts are plain XML whose root carries the tag "layout/<name>_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keyed by the root tag text and valued by the layout resource id. A layout missing here
     * counts as unknown: getDataBinder returns null for it and getLayoutId returns 0.
     */
    private static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>();

    static {
        // Each key is "layout/" plus the layout file name plus "_0", and must equal the tag on
        // that layout's root. If a key's spelling differs from the tag, LAYOUT_IDS.get finds
        // nothing and getDataBinder throws its IllegalArgumentException.
        LAYOUT_IDS.put("layout/activity_policy_0", R.layout.activity_policy);
        LAYOUT_IDS.put("layout/activity_video_call_0", R.layout.activity_video_call);
        LAYOUT_IDS.put("layout/activity_vocie_call_0", R.layout.activity_vocie_call);
        LAYOUT_IDS.put("layout/dialog_add_divide_0", R.layout.dialog_add_divide);
        LAYOUT_IDS.put("layout/dialog_add_or_edit_member_0", R.layout.dialog_add_or_edit_member);
        LAYOUT_IDS.put("layout/dialog_privacy_0", R.layout.dialog_privacy);
        LAYOUT_IDS.put("layout/dialog_share_message_0", R.layout.dialog_share_message);
        LAYOUT_IDS.put("layout/dialog_update_home_title_0", R.layout.dialog_update_home_title);
        LAYOUT_IDS.put("layout/dialog_voice_record_0", R.layout.dialog_voice_record);
        LAYOUT_IDS.put("layout/fragment_add_chatbot_0", R.layout.fragment_add_chatbot);
        LAYOUT_IDS.put("layout/fragment_add_new_chat_0", R.layout.fragment_add_new_chat);
        LAYOUT_IDS.put("layout/fragment_edit_message_0", R.layout.fragment_edit_message);
        LAYOUT_IDS.put("layout/fragment_home_chat_0", R.layout.fragment_home_chat);
        LAYOUT_IDS.put("layout/fragment_main_0", R.layout.fragment_main);
        LAYOUT_IDS.put("layout/fragment_message_0", R.layout.fragment_message);
        LAYOUT_IDS.put("layout/fragment_profile_0", R.layout.fragment_profile);
        LAYOUT_IDS.put("layout/garlery_fragment_0", R.layout.garlery_fragment);
        LAYOUT_IDS.put("layout/help_fragment_0", R.layout.help_fragment);
        LAYOUT_IDS.put("layout/item_chat_bot_0", R.layout.item_chat_bot);
        LAYOUT_IDS.put("layout/item_guide_0", R.layout.item_guide);
        LAYOUT_IDS.put("layout/item_home_0", R.layout.item_home);
        LAYOUT_IDS.put("layout/item_home_chat_0", R.layout.item_home_chat);
        LAYOUT_IDS.put("layout/item_home_header_0", R.layout.item_home_header);
        LAYOUT_IDS.put("layout/item_member_portrait_0", R.layout.item_member_portrait);
        LAYOUT_IDS.put("layout/item_message_date_time_devide_0", R.layout.item_message_date_time_devide);
        LAYOUT_IDS.put("layout/item_message_header_0", R.layout.item_message_header);
        LAYOUT_IDS.put("layout/item_message_like_0", R.layout.item_message_like);
        LAYOUT_IDS.put("layout/item_message_photo_0", R.layout.item_message_photo);
        LAYOUT_IDS.put("layout/item_message_sticker_0", R.layout.item_message_sticker);
        LAYOUT_IDS.put("layout/item_message_text_0", R.layout.item_message_text);
        LAYOUT_IDS.put("layout/item_message_typing_0", R.layout.item_message_typing);
        LAYOUT_IDS.put("layout/item_message_voice_0", R.layout.item_message_voice);
    }

    // BR ids; the binding classes use them as literals
    private static final String[] BR_NAMES = {"_all", "chat", "theme", "editable", "typing", "isPublic", "sending",
            "isLoading", "title", "showNotification", null, "message", null, "themeColor", "status"};

    /**
     * Binds one root view. An unknown layout id gives null, a root with no tag or with another
     * layout's tag throws, and a known pair gives a new binding of the class listed for that
     * layout.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // containsValue walks the whole table, here 32 entries, on each call. Null marks a layout
        // not handled here, such as item_galery_photo, which the gallery section uses but the
        // table lacks.
        if (!LAYOUT_IDS.containsValue(layoutId)) {
            return null;
        }
        // Binding constructors clear this tag (DialogAddOrEditMemberBinding sets its root's tag to
        // null), so it has to be read before any binding is built.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Comparing through Integer.valueOf leaves a null from get on the failing side instead of
        // unboxing it; that null comes from a tag that is an unknown string or not a String at
        // all. Example: id item_guide with tag "layout/item_guide_0" passes, while the same id
        // with tag "layout/item_home_0" gets item_home's id back and throws.
        if (!Integer.valueOf(layoutId).equals(LAYOUT_IDS.get(tag))) {
            // getResourceEntryName turns the id into the layout's file name, so the message names
            // e.g. item_guide instead of a raw number.
            throw new IllegalArgumentException("The tag for layout " + view.getResources().getResourceEntryName(layoutId)
                    + " is invalid. Received: " + tag);
        }
        // Each layout maps to one binding class, and class names do not always follow layout
        // names: dialog_add_divide builds TimePickerDialogBinding and fragment_profile builds
        // SettingsBinding.
        switch (layoutId) {
            case R.layout.activity_policy:
                return new PolicyActivityBinding(component, view);
            case R.layout.activity_video_call:
                return new VideoCallBinding(component, view);
            case R.layout.activity_vocie_call:
                return new VoiceCallBinding(component, view);
            case R.layout.dialog_add_divide:
                return new TimePickerDialogBinding(component, view);
            case R.layout.dialog_add_or_edit_member:
                return new DialogAddOrEditMemberBinding(component, view);
            case R.layout.dialog_privacy:
                return new PrivacyDialogBinding(component, view);
            case R.layout.dialog_share_message:
                return new ShareDialogBinding(component, view);
            case R.layout.dialog_update_home_title:
                return new HomeTitleDialogBinding(component, view);
            case R.layout.dialog_voice_record:
                return new VoiceRecordDialogBinding(component, view);
            case R.layout.fragment_add_chatbot:
                return new AddChatbotBinding(component, view);
            case R.layout.fragment_add_new_chat:
                return new FriendDetailsBinding(component, view);
            case R.layout.fragment_edit_message:
                return new MessageInfoBinding(component, view);
            case R.layout.fragment_home_chat:
                return new HomeBinding(component, view);
            case R.layout.fragment_main:
                return new FragmentMainBinding(component, view);
            case R.layout.fragment_message:
                return new ConversationBinding(component, view);
            case R.layout.fragment_profile:
                return new SettingsBinding(component, view);
            case R.layout.garlery_fragment:
                return new GalleryBinding(component, view);
            case R.layout.help_fragment:
                return new HelpBinding(component, view);
            case R.layout.item_chat_bot:
                return new ItemChatBotBinding(component, view);
            case R.layout.item_guide:
                return new ItemGuideBinding(component, view);
            case R.layout.item_home:
                return new CardItemBinding(component, view);
            case R.layout.item_home_chat:
                return new ItemHomeChatBinding(component, view);
            case R.layout.item_home_header:
                return new ItemHomeHeaderBinding(component, view);
            case R.layout.item_member_portrait:
                return new ItemMemberPortraitBinding(component, view);
            case R.layout.item_message_date_time_devide:
                return new MessageDateTimeBinding(component, view);
            case R.layout.item_message_header:
                return new MessageHeaderBinding(component, view);
            case R.layout.item_message_like:
                return new MessageLikeBinding(component, view);
            case R.layout.item_message_photo:
                return new MessagePhotoBinding(component, view);
            case R.layout.item_message_sticker:
                return new MessageStickerBinding(component, view);
            case R.layout.item_message_text:
                return new MessageTextBinding(component, view);
            case R.layout.item_message_typing:
                return new MessageTypingBinding(component, view);
            case R.layout.item_message_voice:
                return new MessageVoiceBinding(component, view);
            // Reached only if an id is added to LAYOUT_IDS without a case here, since the checks
            // above let through only the 32 table ids and each one has a case.
            default:
                return null;
        }
    }

    /**
     * Gives null for any view array, whatever the layout id.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // no layout has a <merge> root
        return null;
    }

    /**
     * Turns a root tag back into its layout id, with 0 for both a null tag and an unknown one.
     * Example: "layout/fragment_main_0" gives R.layout.fragment_main.
     */
    @Override
    public int getLayoutId(String tag) {
        Integer id = tag == null ? null : LAYOUT_IDS.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int id) {
        // The id indexes BR_NAMES directly, so id 1 gives "chat" and id 10 gives the null stored
        // in that slot. Ids 15 and -1 fall outside the 15 entries and also give null.
        return id >= 0 && id < BR_NAMES.length ? BR_NAMES[id] : null;
    }
}
