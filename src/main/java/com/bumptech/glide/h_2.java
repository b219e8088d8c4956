/*
 * Declares named int constants whose values rise in the same order as their names sorted as
 * strings. The class has no instance members.
 */
package com.bumptech.glide;

/**
 * Abstract and holding only static fields, so it is never instantiated and is used only through
 * its constants. Each field is a compile-time constant, so code that reads one has the number
 * compiled in; changing a value here needs every user to be recompiled.
 */
public abstract class h_2 {
    public static final int accessibility_action_clickable_span = 2131361808;
    public static final int accessibility_custom_action_0 = 2131361809;
    public static final int accessibility_custom_action_1 = 2131361810;
    /**
     * _10 sits between _1 and _2 because names are ordered as strings, not by number, and the
     * values follow that order.
     */
    public static final int accessibility_custom_action_10 = 2131361811;
    public static final int accessibility_custom_action_11 = 2131361812;
    public static final int accessibility_custom_action_12 = 2131361813;
    public static final int accessibility_custom_action_13 = 2131361814;
    public static final int accessibility_custom_action_14 = 2131361815;
    public static final int accessibility_custom_action_15 = 2131361816;
    public static final int accessibility_custom_action_16 = 2131361817;
    public static final int accessibility_custom_action_17 = 2131361818;
    public static final int accessibility_custom_action_18 = 2131361819;
    public static final int accessibility_custom_action_19 = 2131361820;
    public static final int accessibility_custom_action_2 = 2131361821;
    public static final int accessibility_custom_action_20 = 2131361822;
    public static final int accessibility_custom_action_21 = 2131361823;
    public static final int accessibility_custom_action_22 = 2131361824;
    public static final int accessibility_custom_action_23 = 2131361825;
    public static final int accessibility_custom_action_24 = 2131361826;
    public static final int accessibility_custom_action_25 = 2131361827;
    public static final int accessibility_custom_action_26 = 2131361828;
    public static final int accessibility_custom_action_27 = 2131361829;
    public static final int accessibility_custom_action_28 = 2131361830;
    public static final int accessibility_custom_action_29 = 2131361831;
    public static final int accessibility_custom_action_3 = 2131361832;
    public static final int accessibility_custom_action_30 = 2131361833;
    public static final int accessibility_custom_action_31 = 2131361834;
    public static final int accessibility_custom_action_4 = 2131361835;
    public static final int accessibility_custom_action_5 = 2131361836;
    public static final int accessibility_custom_action_6 = 2131361837;
    public static final int accessibility_custom_action_7 = 2131361838;
    public static final int accessibility_custom_action_8 = 2131361839;
    public static final int accessibility_custom_action_9 = 2131361840;
    /**
     * The values are not contiguous, for example 2131361840 is followed by 2131361845, so no
     * constant should be found by adding an offset to another.
     */
    public static final int action_bar = 2131361845;
    public static final int action_bar_activity_content = 2131361846;
    public static final int action_bar_container = 2131361847;
    public static final int action_bar_root = 2131361848;
    public static final int action_bar_spinner = 2131361849;
    public static final int action_bar_subtitle = 2131361850;
    public static final int action_bar_title = 2131361851;
    public static final int action_container = 2131361852;
    public static final int action_context_bar = 2131361853;
    public static final int action_divider = 2131361854;
    public static final int action_image = 2131361855;
    public static final int action_menu_divider = 2131361856;
    public static final int action_menu_presenter = 2131361857;
    public static final int action_mode_bar = 2131361858;
    public static final int action_mode_bar_stub = 2131361859;
    public static final int action_mode_close_button = 2131361860;
    public static final int action_text = 2131361861;
    public static final int actions = 2131361862;
    public static final int activity_chooser_view_content = 2131361863;
    public static final int add = 2131361864;
    public static final int alertTitle = 2131361895;
    public static final int async = 2131361918;
    public static final int blocking = 2131361949;
    public static final int buttonPanel = 2131361979;
    public static final int checkbox = 2131362100;
    public static final int checked = 2131362101;
    public static final int chronometer = 2131362107;
    public static final int content = 2131362173;
    public static final int contentPanel = 2131362174;
    public static final int custom = 2131362340;
    public static final int customPanel = 2131362342;
    public static final int decor_content_parent = 2131362364;
    public static final int default_activity_button = 2131362366;
    public static final int dialog_button = 2131362399;
    public static final int edit_query = 2131362448;
    public static final int expand_activities_button = 2131362516;
    public static final int expanded_menu = 2131362517;
    public static final int forever = 2131362552;
    public static final int fragment_container_view_tag = 2131362557;
    public static final int glide_custom_view_target_tag = 2131362571;
    public static final int group_divider = 2131362575;
    public static final int home = 2131362598;
    public static final int icon = 2131362621;
    public static final int icon_group = 2131362624;
    public static final int image = 2131362633;
    public static final int info = 2131362650;
    public static final int italic = 2131362657;
    public static final int line1 = 2131362709;
    public static final int line3 = 2131362710;
    public static final int listMode = 2131362715;
    public static final int list_item = 2131362716;
    public static final int message = 2131362760;
    public static final int multiply = 2131362860;
    public static final int none = 2131362920;
    public static final int normal = 2131362921;
    public static final int notification_background = 2131362930;
    public static final int notification_main_column = 2131362931;
    public static final int notification_main_column_container = 2131362932;
    public static final int off = 2131362949;
    public static final int on = 2131362951;
    public static final int parentPanel = 2131362994;
    public static final int progress_circular = 2131363072;
    public static final int progress_horizontal = 2131363074;
    public static final int radio = 2131363081;
    public static final int right_icon = 2131363122;
    public static final int right_side = 2131363124;
    public static final int screen = 2131363152;
    public static final int scrollIndicatorDown = 2131363154;
    public static final int scrollIndicatorUp = 2131363155;
    public static final int scrollView = 2131363156;
    public static final int search_badge = 2131363159;
    public static final int search_bar = 2131363160;
    public static final int search_button = 2131363161;
    public static final int search_close_btn = 2131363162;
    public static final int search_edit_frame = 2131363163;
    public static final int search_go_btn = 2131363165;
    public static final int search_mag_icon = 2131363167;
    public static final int search_plate = 2131363169;
    public static final int search_src_text = 2131363170;
    public static final int search_voice_btn = 2131363171;
    public static final int select_dialog_listview = 2131363173;
    public static final int shortcut = 2131363437;
    public static final int spacer = 2131363471;
    public static final int special_effects_controller_view_tag = 2131363472;
    public static final int split_action_bar = 2131363478;
    public static final int src_atop = 2131363484;
    public static final int src_in = 2131363485;
    public static final int src_over = 2131363486;
    public static final int submenuarrow = 2131363580;
    public static final int submit_area = 2131363581;
    public static final int tabMode = 2131363601;
    public static final int tag_accessibility_actions = 2131363605;
    public static final int tag_accessibility_clickable_spans = 2131363606;
    public static final int tag_accessibility_heading = 2131363607;
    public static final int tag_accessibility_pane_title = 2131363608;
    public static final int tag_on_apply_window_listener = 2131363609;
    public static final int tag_on_receive_content_listener = 2131363610;
    public static final int tag_on_receive_content_mime_types = 2131363611;
    public static final int tag_screen_reader_focusable = 2131363612;
    public static final int tag_state_description = 2131363614;
    public static final int tag_transition_group = 2131363616;
    public static final int tag_unhandled_key_event_manager = 2131363617;
    public static final int tag_unhandled_key_listeners = 2131363618;
    public static final int tag_window_insets_animation_callback = 2131363619;
    public static final int text = 2131363624;
    public static final int text2 = 2131363625;
    public static final int textSpacerNoButtons = 2131363627;
    public static final int textSpacerNoTitle = 2131363628;
    public static final int time = 2131363644;
    public static final int title = 2131363648;
    public static final int titleDividerNoCustom = 2131363649;
    public static final int title_template = 2131363670;
    public static final int topPanel = 2131363686;
    public static final int unchecked = 2131363728;
    public static final int uniform = 2131363730;
    public static final int up = 2131363734;
    /**
     * f_2.w tags views with ViewTreeIds.view_tree_lifecycle_owner, not with this field.
     */
    public static final int view_tree_lifecycle_owner = 2131363750;
    public static final int view_tree_saved_state_registry_owner = 2131363752;
    public static final int view_tree_view_model_store_owner = 2131363753;
    public static final int visible_removing_fragment_view_tag = 2131363756;
    /**
     * Last in name order, so it holds the largest value in the class.
     */
    public static final int wrap_content = 2131363770;
}
