/*
 * Maps drawable resource names to fixed int identifiers, each a public static final constant in a
 * final class that has no methods or state. Every value starts with 0x7f08 and rises with the
 * alphabetical order of the names, from abc_ab_share_pack_mtrl_alpha at 0x7f080007 to
 * tooltip_frame_light at 0x7f0801cd. The values skip whole ranges, though, so neighbouring fields
 * are not always one apart. As compile-time constants they are inlined into the classes that read
 * them, and those classes must be recompiled to see a changed value.
 */
package app.res;

/**
 * 可绘制资源
 */
public final class DrawableRes {
    /**
     * 用于分享按钮的描绘背景
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
    /**
     * 操作栏项(菜单项)的背景
     */
    public static final int abc_action_bar_item_background_material = 0x7f080008;
    /**
     * Borderless 样式按钮的背景
     */
    public static final int abc_btn_borderless_material = 0x7f080009;
    /**
     * 复选框的背景
     */
    public static final int abc_btn_check_material = 0x7f08000a;
    /**
     * 复选框的背景动画
     */
    public static final int abc_btn_check_material_anim = 0x7f08000b;
    /**
     * 复选框的背景过渡动画到选中状态
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;
    /**
     * 复选框的背景过渡动画到选中状态
     */
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;
    /**
     * 彩色按钮的背景
     */
    public static final int abc_btn_colored_material = 0x7f08000e;
    /**
     * “默认”按钮的背景
     */
    public static final int abc_btn_default_mtrl_shape = 0x7f08000f;
    /**
     * 单选按钮的背景
     */
    public static final int abc_btn_radio_material = 0x7f080010;
    /**
     * 单选按钮的背景动画
     */
    public static final int abc_btn_radio_material_anim = 0x7f080011;
    /**
     * 单选按钮的背景过渡动画
     */
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;
    /**
     * 单选按钮的背景过渡动画
     */
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;
    /**
     * Switch 小部件滑块打开时的背景
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;
    /**
     * Switch 小部件滑块打开时的背景
     */
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;
    /**
     * 上下文操作模式操作栏后面的背景
     */
    public static final int abc_cab_background_internal_bg = 0x7f080016;
    /**
     * 上下文操作模式操作栏后面的背景
     */
    public static final int abc_cab_background_top_material = 0x7f080017;
    /**
     * 上下文操作模式操作栏后面的背景
     */
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;
    /**
     * 控件的背景
     */
    public static final int abc_control_background_material = 0x7f080019;
    /**
     * 对话框背景
     */
    public static final int abc_dialog_material_background = 0x7f08001a;
    /**
     * 编辑文本小部件的背景
     */
    public static final int abc_edit_text_material = 0x7f08001b;
    /**
     * ActionBar“向后”按钮
     */
    public static final int abc_ic_ab_back_material = 0x7f08001c;
    /**
     * 绘图资源
     */
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;
    /**
     * 绘图资源
     */
    public static final int abc_ic_clear_material = 0x7f08001e;
    /**
     * 绘图资源
     */
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;
    /**
     * 绘图资源
     */
    public static final int abc_ic_go_search_api_material = 0x7f080020;
    /**
     * 绘图资源
     */
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;
    /**
     * 绘图资源
     */
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;
    /**
     * 绘图资源
     */
    public static final int abc_ic_menu_overflow_material = 0x7f080023;
    /**
     * 绘图资源
     */
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;
    /**
     * 绘图资源
     */
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;
    /**
     * 绘图资源
     */
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;
    /**
     * 绘图资源
     */
    public static final int abc_ic_search_api_material = 0x7f080027;
    /**
     * 绘图资源
     */
    public static final int abc_ic_star_black_16dp = 0x7f080028;
    /**
     * 绘图资源
     */
    public static final int abc_ic_star_black_36dp = 0x7f080029;
    /**
     * 绘图资源
     */
    public static final int abc_ic_star_black_48dp = 0x7f08002a;
    /**
     * 绘图资源
     */
    public static final int abc_ic_star_half_black_16dp = 0x7f08002b;
    /**
     * 绘图资源
     */
    public static final int abc_ic_star_half_black_36dp = 0x7f08002c;
    /**
     * 绘图资源
     */
    public static final int abc_ic_star_half_black_48dp = 0x7f08002d;
    /**
     * 绘图资源
     */
    public static final int abc_ic_voice_search_api_material = 0x7f08002e;
    /**
     * 列表项的深色背景
     */
    public static final int abc_item_background_holo_dark = 0x7f08002f;
    /**
     * 列表项的浅色背景
     */
    public static final int abc_item_background_holo_light = 0x7f080030;
    /**
     * 列表的分隔符
     */
    public static final int abc_list_divider_material = 0x7f080031;
    /**
     * 列表的分隔符
     */
    public static final int abc_list_divider_mtrl_alpha = 0x7f080032;
    /**
     * 有焦点时的列表背景
     */
    public static final int abc_list_focused_holo = 0x7f080033;
    /**
     * 长按时的列表背景
     */
    public static final int abc_list_longpressed_holo = 0x7f080034;
    /**
     * 针对暗黑主题按下时的列表背景
     */
    public static final int abc_list_pressed_holo_dark = 0x7f080035;
    /**
     * 针对明亮主题按下时的列表背景
     */
    public static final int abc_list_pressed_holo_light = 0x7f080036;
    /**
     * 针对暗黑主题的列表选择器背景过渡
     */
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080037;
    /**
     * 针对明亮主题的列表选择器背景过渡
     */
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080038;
    /**
     * 针对暗黑主题禁用时的列表背景
     */
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080039;
    /**
     * 针对明亮主题禁用时的列表背景
     */
    public static final int abc_list_selector_disabled_holo_light = 0x7f08003a;
    /**
     * 针对暗黑主题的列表选择器
     */
    public static final int abc_list_selector_holo_dark = 0x7f08003b;
    /**
     * 针对明亮主题的列表选择器
     */
    public static final int abc_list_selector_holo_light = 0x7f08003c;
    /**
     * 面板中用于菜单硬键的背景
     */
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003d;
    /**
     * 弹出窗口的背景
     */
    public static final int abc_popup_background_mtrl_mult = 0x7f08003e;
    /**
     * 指示器样式评分条的描绘
     */
    public static final int abc_ratingbar_indicator_material = 0x7f08003f;
    /**
     * 评分条的描绘
     */
    public static final int abc_ratingbar_material = 0x7f080040;
    /**
     * 小号评分条的描绘
     */
    public static final int abc_ratingbar_small_material = 0x7f080041;
    /**
     * 滑块控件关闭时的图像
     */
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080042;
    /**
     * 滑块控件切换到按下状态
     */
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080043;
    /**
     * 滑块控件切换到按下状态
     */
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080044;
    /**
     * 滑块主进度条
     */
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080045;
    /**
     * 滑块轨道
     */
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080046;
    /**
     * SeekBar 滑块
     */
    public static final int abc_seekbar_thumb_material = 0x7f080047;
    /**
     * SeekBar 刻度标记
     */
    public static final int abc_seekbar_tick_mark_material = 0x7f080048;
    /**
     * SeekBar 轨道
     */
    public static final int abc_seekbar_track_material = 0x7f080049;
    /**
     * 微调器背景
     */
    public static final int abc_spinner_mtrl_am_alpha = 0x7f08004a;
    /**
     * 选择框的背景
     */
    public static final int abc_spinner_textfield_background_material = 0x7f08004b;
    /**
     * 开关滑块
     */
    public static final int abc_switch_thumb_material = 0x7f08004c;
    /**
     * 开关轨道
     */
    public static final int abc_switch_track_mtrl_alpha = 0x7f08004d;
    /**
     * 标签指示器
     */
    public static final int abc_tab_indicator_material = 0x7f08004e;
    /**
     * 标签指示器
     */
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004f;
    /**
     * 文本光标
     */
    public static final int abc_text_cursor_material = 0x7f080050;
    /**
     * 左侧文本选择手柄
     */
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080051;
    /**
     * 左侧文本选择手柄
     */
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f080052;
    /**
     * 中间文本选择手柄
     */
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080053;
    /**
     * 中间文本选择手柄
     */
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080054;
    /**
     * 右侧文本选择手柄
     */
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080055;
    /**
     * 右侧文本选择手柄
     */
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f080056;
    /**
     * EditText 已激活时所用的背景
     */
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080057;
    /**
     * EditText 默认状态的背景
     */
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080058;
    /**
     * 搜索框激活时的背景
     */
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080059;
    /**
     * 搜索框默认状态的背景
     */
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005a;
    /**
     * 搜索框的背景
     */
    public static final int abc_textfield_search_material = 0x7f08005b;
    /**
     * Follows abc_textfield_search_material (0x7f08005b) by one. The next field,
     * avd_hide_password, jumps to 0x7f08006b, which is 15 higher. A value therefore cannot be
     * worked out by adding an offset to its neighbour, and each id has to be read from its own
     * field.
     */
    public static final int abc_vector_test = 0x7f08005c;
    /**
     * 隐藏密码的可绘制动画
     */
    public static final int avd_hide_password = 0x7f08006b;
    /**
     * 显示密码的可绘制动画
     */
    public static final int avd_show_password = 0x7f08006c;
    /**
     * 选中的复选框
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f0800c0;
    /**
     * 复选框从选中到未选中的动画
     */
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800c1;
    /**
     * 未选中的复选框
     */
    public static final int btn_checkbox_unchecked_mtrl = 0x7f0800c2;
    /**
     * 复选框从未选中到选中的动画
     */
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800c3;
    /**
     * 单选按钮关闭
     */
    public static final int btn_radio_off_mtrl = 0x7f0800c4;
    /**
     * 单选按钮从关闭到打开的动画
     */
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800c5;
    /**
     * 单选按钮打开
     */
    public static final int btn_radio_on_mtrl = 0x7f0800c6;
    /**
     * 单选按钮从打开到关闭的动画
     */
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800c7;
    /**
     * 底部导航项的背景
     */
    public static final int design_bottom_navigation_item_background = 0x7f0800e7;
    /**
     * 浮动操作按钮的背景
     */
    public static final int design_fab_background = 0x7f0800e8;
    /**
     * 可见性图标
     */
    public static final int design_ic_visibility = 0x7f0800e9;
    /**
     * 不可见图标
     */
    public static final int design_ic_visibility_off = 0x7f0800ea;
    /**
     * 密码可见性切换图标
     */
    public static final int design_password_eye = 0x7f0800eb;
    /**
     * SnackBar 的背景
     */
    public static final int design_snackbar_background = 0x7f0800ec;
    /**
     * 时钟图标
     */
    public static final int ic_clock_black_24dp = 0x7f080138;
    /**
     * 键盘图标
     */
    public static final int ic_keyboard_black_24dp = 0x7f080152;
    /**
     * 选中圆圈图标
     */
    public static final int ic_mtrl_checked_circle = 0x7f080163;
    /**
     * Chip 选中图标(黑色)
     */
    public static final int ic_mtrl_chip_checked_black = 0x7f080164;
    /**
     * Chip 选中圆圈
     */
    public static final int ic_mtrl_chip_checked_circle = 0x7f080165;
    /**
     * Chip 关闭圆圈
     */
    public static final int ic_mtrl_chip_close_circle = 0x7f080166;
    /**
     * 日历图标
     */
    public static final int material_ic_calendar_black_24dp = 0x7f08018f;
    /**
     * Material 清除图标
     */
    public static final int material_ic_clear_black_24dp = 0x7f080190;
    /**
     * Material 编辑图标
     */
    public static final int material_ic_edit_black_24dp = 0x7f080191;
    /**
     * Material 向左箭头图标
     */
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080192;
    /**
     * Material 向右箭头图标
     */
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080193;
    /**
     * Material 菜单向下箭头图标
     */
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080194;
    /**
     * Material 菜单向上箭头图标
     */
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080195;
    /**
     * 对话框的材料背景
     */
    public static final int mtrl_dialog_background = 0x7f08019e;
    /**
     * 下拉箭头
     */
    public static final int mtrl_dropdown_arrow = 0x7f08019f;
    /**
     * 绘图资源
     */
    public static final int mtrl_ic_arrow_drop_down = 0x7f0801a0;
    /**
     * 绘图资源
     */
    public static final int mtrl_ic_arrow_drop_up = 0x7f0801a1;
    /**
     * 绘图资源
     */
    public static final int mtrl_ic_cancel = 0x7f0801a2;
    /**
     * 绘图资源
     */
    public static final int mtrl_ic_error = 0x7f0801a3;
    /**
     * 弹出菜单的背景
     */
    public static final int mtrl_popupmenu_background = 0x7f0801a4;
    /**
     * 暗黑主题中弹出菜单的背景
     */
    public static final int mtrl_popupmenu_background_dark = 0x7f0801a5;
    /**
     * 标签的材料指示器
     */
    public static final int mtrl_tabs_default_indicator = 0x7f0801a6;
    /**
     * 导航项不显示图标时要使用的图标
     */
    public static final int navigation_empty_icon = 0x7f0801a7;
    /**
     * 通知操作按钮的背景
     */
    public static final int notification_action_background = 0x7f0801a8;
    /**
     * 通知背景
     */
    public static final int notification_bg = 0x7f0801a9;
    /**
     * 通知低背景
     */
    public static final int notification_bg_low = 0x7f0801aa;
    /**
     * 通知低背景(普通状态)
     */
    public static final int notification_bg_low_normal = 0x7f0801ab;
    /**
     * 通知低背景(按下状态)
     */
    public static final int notification_bg_low_pressed = 0x7f0801ac;
    /**
     * 通知普通背景
     */
    public static final int notification_bg_normal = 0x7f0801ad;
    /**
     * 通知普通背景(按下状态)
     */
    public static final int notification_bg_normal_pressed = 0x7f0801ae;
    /**
     * 通知图标背景
     */
    public static final int notification_icon_background = 0x7f0801af;
    /**
     * 通知模板图标背景
     */
    public static final int notification_template_icon_bg = 0x7f0801b0;
    /**
     * 通知模板低图标背景
     */
    public static final int notification_template_icon_low_bg = 0x7f0801b1;
    /**
     * 通知磁贴背景
     */
    public static final int notification_tile_bg = 0x7f0801b2;
    /**
     * 通知面板图标背景
     */
    public static final int notify_panel_notification_icon_bg = 0x7f0801b3;
    /**
     * Set at 0x7f0801c8, which is 2131231176 in decimal. The field before it,
     * notify_panel_notification_icon_bg, is 0x7f0801b3, 21 lower, and the next,
     * tooltip_frame_dark, is 0x7f0801cc, 4 higher. The name order still holds, because test_ sorts
     * between notify_ and tooltip_, so values keep rising with the names even across these gaps.
     */
    public static final int test_custom_background = 0x7f0801c8;
    /**
     * 工具提示的背景帧(深色主题)
     */
    public static final int tooltip_frame_dark = 0x7f0801cc;
    /**
     * 工具提示的背景帧(浅色主题)
     */
    public static final int tooltip_frame_light = 0x7f0801cd;
}
