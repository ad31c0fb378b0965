/*
 * Maps animation resource names to fixed int identifiers, each held as a public static final
 * constant in a final class that has no methods or instance state. The values run one apart from
 * 0x7f020000 to 0x7f020012 and follow the alphabetical order of the names. Every field is a
 * compile-time constant, so Java copies its value into each class that reads it, and a changed
 * value only reaches those classes once they are recompiled.
 */
package app.res;

/**
 * 动画资源
 */
public final class AnimatorRes {
    /**
     * AppBar 的状态列表动画器
     */
    public static final int design_appbar_state_list_animator = 0x7f020000;
    /**
     * 隐藏浮动操作按钮(FAB)的 MotionSpec
     */
    public static final int design_fab_hide_motion_spec = 0x7f020001;
    /**
     * 显示浮动操作按钮(FAB)的 MotionSpec
     */
    public static final int design_fab_show_motion_spec = 0x7f020002;
    /**
     * First of four consecutive interpolator ids, 0x7f020003 to 0x7f020006, placed between the
     * design_ and mtrl_ names by sort order. For example, 0x7f020003 is 2130837507 in decimal, and
     * it is positive because the top byte 0x7f is below 0x80.
     */
    public static final int linear_indeterminate_line1_head_interpolator = 0x7f020003;
    public static final int linear_indeterminate_line1_tail_interpolator = 0x7f020004;
    /**
     * Continues the run at 0x7f020005, directly after the two line1 constants.
     */
    public static final int linear_indeterminate_line2_head_interpolator = 0x7f020005;
    public static final int linear_indeterminate_line2_tail_interpolator = 0x7f020006;
    /**
     * 按钮的状态列表动画
     */
    public static final int mtrl_btn_state_list_anim = 0x7f020007;
    /**
     * 未升高的按钮的状态列表动画
     */
    public static final int mtrl_btn_unelevated_state_list_anim = 0x7f020008;
    /**
     * 卡片的状态列表动画
     */
    public static final int mtrl_card_state_list_anim = 0x7f020009;
    /**
     * Chip 的状态列表动画
     */
    public static final int mtrl_chip_state_list_anim = 0x7f02000a;
    /**
     * 扩展 FAB 尺寸更改的 MotionSpec
     */
    public static final int mtrl_extended_fab_change_size_motion_spec = 0x7f02000b;
    /**
     * 隐藏扩展 FAB 的 MotionSpec
     */
    public static final int mtrl_extended_fab_hide_motion_spec = 0x7f02000c;
    /**
     * 显示扩展 FAB 的 MotionSpec
     */
    public static final int mtrl_extended_fab_show_motion_spec = 0x7f02000d;
    /**
     * 扩展 FAB 的状态列表动画器
     */
    public static final int mtrl_extended_fab_state_list_animator = 0x7f02000e;
    /**
     * 隐藏浮动操作按钮(FAB)的 MotionSpec
     */
    public static final int mtrl_fab_hide_motion_spec = 0x7f02000f;
    /**
     * 显示浮动操作按钮(FAB)的 MotionSpec
     */
    public static final int mtrl_fab_show_motion_spec = 0x7f020010;
    /**
     * FAB 变换底部表单的收起动画规格
     */
    public static final int mtrl_fab_transformation_sheet_collapse_spec = 0x7f020011;
    /**
     * FAB 变换底部表单的展开动画规格
     */
    public static final int mtrl_fab_transformation_sheet_expand_spec = 0x7f020012;
}
