/*
 * Maps each mipmap drawable name to a fixed int resource ID, which code passes to Android resource
 * lookups such as setImageResource or getDrawable. Every constant shares the 0x7f0f high half, and
 * the low half climbs by exactly one per entry in declaration order. It starts at 0x0000 for
 * ic_launcher and ends at 0x0101 for qnet_ic_loading, so the table holds 258 IDs with no gaps. All
 * values are static final compile-time constants, so the Java compiler inlines them into any class
 * that reads them. They only match drawables in the resource table built alongside this class, and
 * nothing here checks, changes or looks them up.
 */
package com.galvonor.screenrecorder;

/**
 * The class is final and its constructor private, so it acts purely as a namespace of static
 * constants that can be neither subclassed nor instantiated.
 */
public final class R$mipmap {
  /**
   * ic_launcher and ic_launcher_round take the two lowest entries, 0x0000 and 0x0001. From
   * ic_galvonor_add_sub_title onward, the IDs follow the sort order of the names, with
   * qnet_ic_loading last. Along with that last entry, these two are the only names without the
   * ic_galvonor_ prefix.
   */
  public static final int ic_launcher = 0x7f0f0000;

  public static final int ic_launcher_round = 0x7f0f0001;

  public static final int ic_galvonor_add_sub_title = 0x7f0f0002;

  /**
   * The first frame series runs from 00000 to 00019, which is twenty IDs from 0x7f0f0003 to
   * 0x7f0f0016 with no gaps. Frame n therefore equals ic_galvonor_animation_guide_1_00000 + n in
   * this table; for n = 7 that is 0x7f0f0003 + 7 = 0x7f0f000a, which matches
   * ic_galvonor_animation_guide_1_00007.
   */
  public static final int ic_galvonor_animation_guide_1_00000 = 0x7f0f0003;

  public static final int ic_galvonor_animation_guide_1_00001 = 0x7f0f0004;

  public static final int ic_galvonor_animation_guide_1_00002 = 0x7f0f0005;

  public static final int ic_galvonor_animation_guide_1_00003 = 0x7f0f0006;

  public static final int ic_galvonor_animation_guide_1_00004 = 0x7f0f0007;

  public static final int ic_galvonor_animation_guide_1_00005 = 0x7f0f0008;

  public static final int ic_galvonor_animation_guide_1_00006 = 0x7f0f0009;

  public static final int ic_galvonor_animation_guide_1_00007 = 0x7f0f000a;

  public static final int ic_galvonor_animation_guide_1_00008 = 0x7f0f000b;

  public static final int ic_galvonor_animation_guide_1_00009 = 0x7f0f000c;

  public static final int ic_galvonor_animation_guide_1_00010 = 0x7f0f000d;

  public static final int ic_galvonor_animation_guide_1_00011 = 0x7f0f000e;

  public static final int ic_galvonor_animation_guide_1_00012 = 0x7f0f000f;

  public static final int ic_galvonor_animation_guide_1_00013 = 0x7f0f0010;

  public static final int ic_galvonor_animation_guide_1_00014 = 0x7f0f0011;

  public static final int ic_galvonor_animation_guide_1_00015 = 0x7f0f0012;

  public static final int ic_galvonor_animation_guide_1_00016 = 0x7f0f0013;

  public static final int ic_galvonor_animation_guide_1_00017 = 0x7f0f0014;

  public static final int ic_galvonor_animation_guide_1_00018 = 0x7f0f0015;

  public static final int ic_galvonor_animation_guide_1_00019 = 0x7f0f0016;

  /**
   * The second series has thirty frames, 00000 to 00029, at 0x7f0f0017 through 0x7f0f0034, and it
   * begins one past frame 00019 of the first series. Adding an offset to either base stays inside
   * its own series only for n below 20 or 30 respectively. For example, guide_1 base + 20 lands on
   * ic_galvonor_animation_guide_2_00000.
   */
  public static final int ic_galvonor_animation_guide_2_00000 = 0x7f0f0017;

  public static final int ic_galvonor_animation_guide_2_00001 = 0x7f0f0018;

  public static final int ic_galvonor_animation_guide_2_00002 = 0x7f0f0019;

  public static final int ic_galvonor_animation_guide_2_00003 = 0x7f0f001a;

  public static final int ic_galvonor_animation_guide_2_00004 = 0x7f0f001b;

  public static final int ic_galvonor_animation_guide_2_00005 = 0x7f0f001c;

  public static final int ic_galvonor_animation_guide_2_00006 = 0x7f0f001d;

  public static final int ic_galvonor_animation_guide_2_00007 = 0x7f0f001e;

  public static final int ic_galvonor_animation_guide_2_00008 = 0x7f0f001f;

  public static final int ic_galvonor_animation_guide_2_00009 = 0x7f0f0020;

  public static final int ic_galvonor_animation_guide_2_00010 = 0x7f0f0021;

  public static final int ic_galvonor_animation_guide_2_00011 = 0x7f0f0022;

  public static final int ic_galvonor_animation_guide_2_00012 = 0x7f0f0023;

  public static final int ic_galvonor_animation_guide_2_00013 = 0x7f0f0024;

  public static final int ic_galvonor_animation_guide_2_00014 = 0x7f0f0025;

  public static final int ic_galvonor_animation_guide_2_00015 = 0x7f0f0026;

  public static final int ic_galvonor_animation_guide_2_00016 = 0x7f0f0027;

  public static final int ic_galvonor_animation_guide_2_00017 = 0x7f0f0028;

  public static final int ic_galvonor_animation_guide_2_00018 = 0x7f0f0029;

  public static final int ic_galvonor_animation_guide_2_00019 = 0x7f0f002a;

  public static final int ic_galvonor_animation_guide_2_00020 = 0x7f0f002b;

  public static final int ic_galvonor_animation_guide_2_00021 = 0x7f0f002c;

  public static final int ic_galvonor_animation_guide_2_00022 = 0x7f0f002d;

  public static final int ic_galvonor_animation_guide_2_00023 = 0x7f0f002e;

  public static final int ic_galvonor_animation_guide_2_00024 = 0x7f0f002f;

  public static final int ic_galvonor_animation_guide_2_00025 = 0x7f0f0030;

  public static final int ic_galvonor_animation_guide_2_00026 = 0x7f0f0031;

  public static final int ic_galvonor_animation_guide_2_00027 = 0x7f0f0032;

  public static final int ic_galvonor_animation_guide_2_00028 = 0x7f0f0033;

  public static final int ic_galvonor_animation_guide_2_00029 = 0x7f0f0034;

  /**
   * The audio icons occupy 0x7f0f0035 to 0x7f0f0039. The pause and play item icons sit side by
   * side at 0x0037 and 0x0038, so swapping between them comes down to choosing one of two adjacent
   * constants.
   */
  public static final int ic_galvonor_audio_filter = 0x7f0f0035;

  public static final int ic_galvonor_audio_item_add = 0x7f0f0036;

  public static final int ic_galvonor_audio_item_pause = 0x7f0f0037;

  public static final int ic_galvonor_audio_item_play = 0x7f0f0038;

  public static final int ic_galvonor_audio_origin = 0x7f0f0039;

  public static final int ic_galvonor_back_black = 0x7f0f003a;

  public static final int ic_galvonor_back_home = 0x7f0f003b;

  public static final int ic_galvonor_back_white = 0x7f0f003c;

  /**
   * Six of the seven bottom_ icons end in _select. ic_galvonor_bottom_set, at 0x7f0f0041, has no
   * such suffix and falls between the record and tool entries because of name order.
   */
  public static final int ic_galvonor_bottom_discover_select = 0x7f0f003d;

  public static final int ic_galvonor_bottom_image_select = 0x7f0f003e;

  public static final int ic_galvonor_bottom_mine_select = 0x7f0f003f;

  public static final int ic_galvonor_bottom_record_select = 0x7f0f0040;

  public static final int ic_galvonor_bottom_set = 0x7f0f0041;

  public static final int ic_galvonor_bottom_tool_select = 0x7f0f0042;

  public static final int ic_galvonor_bottom_video_select = 0x7f0f0043;

  public static final int ic_galvonor_camera_change = 0x7f0f0044;

  public static final int ic_galvonor_camera_close = 0x7f0f0045;

  public static final int ic_galvonor_camera_scale = 0x7f0f0046;

  public static final int ic_galvonor_check = 0x7f0f0047;

  /**
   * Each crop icon is directly followed by its _selected twin, so the selected ID is always the
   * plain ID + 1 within this group. For example, ic_galvonor_crop_16b9 is 0x7f0f0048 and
   * ic_galvonor_crop_16b9_selected is 0x7f0f0049. The group spans 0x0048 to 0x0053, twelve IDs in
   * six pairs.
   */
  public static final int ic_galvonor_crop_16b9 = 0x7f0f0048;

  public static final int ic_galvonor_crop_16b9_selected = 0x7f0f0049;

  public static final int ic_galvonor_crop_1b1 = 0x7f0f004a;

  public static final int ic_galvonor_crop_1b1_selected = 0x7f0f004b;

  public static final int ic_galvonor_crop_3b4 = 0x7f0f004c;

  public static final int ic_galvonor_crop_3b4_selected = 0x7f0f004d;

  public static final int ic_galvonor_crop_4b3 = 0x7f0f004e;

  public static final int ic_galvonor_crop_4b3_selected = 0x7f0f004f;

  public static final int ic_galvonor_crop_9b16 = 0x7f0f0050;

  public static final int ic_galvonor_crop_9b16_selected = 0x7f0f0051;

  public static final int ic_galvonor_crop_free = 0x7f0f0052;

  public static final int ic_galvonor_crop_free_selected = 0x7f0f0053;

  public static final int ic_galvonor_delete = 0x7f0f0054;

  public static final int ic_galvonor_delete_stoke = 0x7f0f0055;

  public static final int ic_galvonor_dialog_close = 0x7f0f0056;

  public static final int ic_galvonor_dialog_first_record = 0x7f0f0057;

  public static final int ic_galvonor_dialog_permission_back = 0x7f0f0058;

  public static final int ic_galvonor_dialog_permission_notification = 0x7f0f0059;

  public static final int ic_galvonor_dialog_permission_over = 0x7f0f005a;

  public static final int ic_galvonor_dialog_resolution_vip_icon = 0x7f0f005b;

  public static final int ic_galvonor_dialog_watermark_vip_icon = 0x7f0f005c;

  public static final int ic_galvonor_discover_empty = 0x7f0f005d;

  public static final int ic_galvonor_edit_add = 0x7f0f005e;

  public static final int ic_galvonor_edit_add_watermark = 0x7f0f005f;

  public static final int ic_galvonor_edit_finish_play = 0x7f0f0060;

  public static final int ic_galvonor_edit_music = 0x7f0f0061;

  public static final int ic_galvonor_edit_pause = 0x7f0f0062;

  public static final int ic_galvonor_edit_play = 0x7f0f0063;

  /**
   * The ratio icons repeat the pairing with the suffix _select rather than _selected, so code that
   * builds names from a suffix has to use each group's own spelling. The six pairs run from
   * 0x7f0f0064 to 0x7f0f006f, and each _select entry sits one above its plain entry.
   */
  public static final int ic_galvonor_edit_ratio_1_1 = 0x7f0f0064;

  public static final int ic_galvonor_edit_ratio_1_1_select = 0x7f0f0065;

  public static final int ic_galvonor_edit_ratio_2_1 = 0x7f0f0066;

  public static final int ic_galvonor_edit_ratio_2_1_select = 0x7f0f0067;

  public static final int ic_galvonor_edit_ratio_4_3 = 0x7f0f0068;

  public static final int ic_galvonor_edit_ratio_4_3_select = 0x7f0f0069;

  public static final int ic_galvonor_edit_ratio_4_5 = 0x7f0f006a;

  public static final int ic_galvonor_edit_ratio_4_5_select = 0x7f0f006b;

  public static final int ic_galvonor_edit_ratio_9_16 = 0x7f0f006c;

  public static final int ic_galvonor_edit_ratio_9_16_select = 0x7f0f006d;

  public static final int ic_galvonor_edit_ratio_free = 0x7f0f006e;

  public static final int ic_galvonor_edit_ratio_free_select = 0x7f0f006f;

  public static final int ic_galvonor_edit_reverse = 0x7f0f0070;

  public static final int ic_galvonor_edit_sound = 0x7f0f0071;

  public static final int ic_galvonor_edit_stroke = 0x7f0f0072;

  public static final int ic_galvonor_edit_text_delete = 0x7f0f0073;

  public static final int ic_galvonor_edit_text_edit = 0x7f0f0074;

  public static final int ic_galvonor_edit_text_rotate = 0x7f0f0075;

  public static final int ic_galvonor_edit_watemark_image = 0x7f0f0076;

  public static final int ic_galvonor_edit_watemark_text = 0x7f0f0077;

  public static final int ic_galvonor_editor_close = 0x7f0f0078;

  public static final int ic_galvonor_editor_yes = 0x7f0f0079;

  public static final int ic_galvonor_empty_audio = 0x7f0f007a;

  public static final int ic_galvonor_evaluate_close = 0x7f0f007b;

  public static final int ic_galvonor_evaluate_icon = 0x7f0f007c;

  /**
   * Two separate groups share a prefix here. The float_ names take 0x007d to 0x0081, and the
   * floating_ names follow at 0x0082 to 0x0087. In sort order, an underscore comes before the
   * letter i, which is why every float_ entry precedes every floating_ entry.
   */
  public static final int ic_galvonor_float_close = 0x7f0f007d;

  public static final int ic_galvonor_float_pause = 0x7f0f007e;

  public static final int ic_galvonor_float_play = 0x7f0f007f;

  public static final int ic_galvonor_float_recording = 0x7f0f0080;

  public static final int ic_galvonor_float_stop = 0x7f0f0081;

  public static final int ic_galvonor_floating_main = 0x7f0f0082;

  public static final int ic_galvonor_floating_paint = 0x7f0f0083;

  public static final int ic_galvonor_floating_record = 0x7f0f0084;

  public static final int ic_galvonor_floating_recordding = 0x7f0f0085;

  public static final int ic_galvonor_floating_screen = 0x7f0f0086;

  public static final int ic_galvonor_floating_tool = 0x7f0f0087;

  public static final int ic_galvonor_guide_close = 0x7f0f0088;

  public static final int ic_galvonor_guide_notify = 0x7f0f0089;

  public static final int ic_galvonor_guide_suspend = 0x7f0f008a;

  /**
   * Within the image_check icons, the _clickable_false variants sit directly after their base
   * icons. Delete is 0x008c with 0x008d after it, and share is 0x008f with 0x0090 after it.
   * However, check_false at 0x008e and check_true at 0x0091 are three apart, so no fixed offset
   * links those two.
   */
  public static final int ic_galvonor_image_check_close = 0x7f0f008b;

  public static final int ic_galvonor_image_check_delete = 0x7f0f008c;

  public static final int ic_galvonor_image_check_delete_clickable_false = 0x7f0f008d;

  public static final int ic_galvonor_image_check_false = 0x7f0f008e;

  public static final int ic_galvonor_image_check_share = 0x7f0f008f;

  public static final int ic_galvonor_image_check_share_clickable_false = 0x7f0f0090;

  public static final int ic_galvonor_image_check_true = 0x7f0f0091;

  public static final int ic_galvonor_image_delete = 0x7f0f0092;

  public static final int ic_galvonor_image_edit = 0x7f0f0093;

  public static final int ic_galvonor_image_empty = 0x7f0f0094;

  public static final int ic_galvonor_image_share = 0x7f0f0095;

  public static final int ic_galvonor_item_arrow_right = 0x7f0f0096;

  public static final int ic_galvonor_login_dialog_close = 0x7f0f0097;

  /**
   * The login icons run in name order at 0x0098 to 0x009a, after ic_galvonor_login_dialog_close at
   * 0x0097.
   */
  public static final int ic_galvonor_login_qq = 0x7f0f0098;

  public static final int ic_galvonor_login_weibo = 0x7f0f0099;

  public static final int ic_galvonor_login_weixin = 0x7f0f009a;

  public static final int ic_galvonor_menu_issue = 0x7f0f009b;

  public static final int ic_galvonor_menu_qq = 0x7f0f009c;

  /**
   * The mine_ entries run unbroken from 0x009d to 0x00aa, thirteen IDs.
   * ic_galvonor_mine_vip_backgroud follows mine_vip because a longer name that shares a prefix
   * sorts after the shorter one.
   */
  public static final int ic_galvonor_mine_about = 0x7f0f009d;

  public static final int ic_galvonor_mine_add_qq = 0x7f0f009e;

  public static final int ic_galvonor_mine_feedback = 0x7f0f009f;

  public static final int ic_galvonor_mine_issue = 0x7f0f00a0;

  public static final int ic_galvonor_mine_judge = 0x7f0f00a1;

  public static final int ic_galvonor_mine_language = 0x7f0f00a2;

  public static final int ic_galvonor_mine_not_vip = 0x7f0f00a3;

  public static final int ic_galvonor_mine_product_info = 0x7f0f00a4;

  public static final int ic_galvonor_mine_record_set = 0x7f0f00a5;

  public static final int ic_galvonor_mine_setting = 0x7f0f00a6;

  public static final int ic_galvonor_mine_tutorial = 0x7f0f00a7;

  public static final int ic_galvonor_mine_vip = 0x7f0f00a8;

  public static final int ic_galvonor_mine_vip_backgroud = 0x7f0f00a9;

  public static final int ic_galvonor_mine_write_order_vip = 0x7f0f00aa;

  public static final int ic_galvonor_more = 0x7f0f00ab;

  /**
   * The nine notify_ icons fill 0x7f0f00ac through 0x7f0f00b4 consecutively, from exit to tool in
   * name order.
   */
  public static final int ic_galvonor_notify_exit = 0x7f0f00ac;

  public static final int ic_galvonor_notify_goon = 0x7f0f00ad;

  public static final int ic_galvonor_notify_main = 0x7f0f00ae;

  public static final int ic_galvonor_notify_pause = 0x7f0f00af;

  public static final int ic_galvonor_notify_record = 0x7f0f00b0;

  public static final int ic_galvonor_notify_screen = 0x7f0f00b1;

  public static final int ic_galvonor_notify_setting = 0x7f0f00b2;

  public static final int ic_galvonor_notify_stop = 0x7f0f00b3;

  public static final int ic_galvonor_notify_tool = 0x7f0f00b4;

  public static final int ic_galvonor_over_capture = 0x7f0f00b5;

  public static final int ic_galvonor_over_setting = 0x7f0f00b6;

  public static final int ic_galvonor_paint = 0x7f0f00b7;

  public static final int ic_galvonor_paint_recall = 0x7f0f00b8;

  public static final int ic_galvonor_permission = 0x7f0f00b9;

  public static final int ic_galvonor_play_stroke = 0x7f0f00ba;

  public static final int ic_galvonor_public_launcher = 0x7f0f00bb;

  public static final int ic_galvonor_qq_consultation = 0x7f0f00bc;

  public static final int ic_galvonor_record_arrow = 0x7f0f00bd;

  public static final int ic_galvonor_record_course_close = 0x7f0f00be;

  public static final int ic_galvonor_record_course_icon = 0x7f0f00bf;

  public static final int ic_galvonor_record_my_image = 0x7f0f00c0;

  public static final int ic_galvonor_record_my_video = 0x7f0f00c1;

  public static final int ic_galvonor_record_shadow = 0x7f0f00c2;

  public static final int ic_galvonor_record_start = 0x7f0f00c3;

  public static final int ic_galvonor_record_stop = 0x7f0f00c4;

  public static final int ic_galvonor_reset = 0x7f0f00c5;

  public static final int ic_galvonor_save = 0x7f0f00c6;

  /**
   * The seek icons interleave plain, _select and handle entries. Front 0x00c7 and front_select
   * 0x00c8 are adjacent, as are near 0x00ca and near_select 0x00cb, while the left and right
   * handles land between and after those pairs.
   */
  public static final int ic_galvonor_seek_front = 0x7f0f00c7;

  public static final int ic_galvonor_seek_front_select = 0x7f0f00c8;

  public static final int ic_galvonor_seek_left_handle = 0x7f0f00c9;

  public static final int ic_galvonor_seek_near = 0x7f0f00ca;

  public static final int ic_galvonor_seek_near_select = 0x7f0f00cb;

  public static final int ic_galvonor_seek_right_handle = 0x7f0f00cc;

  public static final int ic_galvonor_set_choice_vip = 0x7f0f00cd;

  public static final int ic_galvonor_share_else = 0x7f0f00ce;

  public static final int ic_galvonor_share_qq = 0x7f0f00cf;

  public static final int ic_galvonor_share_red = 0x7f0f00d0;

  public static final int ic_galvonor_share_stroke = 0x7f0f00d1;

  public static final int ic_galvonor_share_weixin = 0x7f0f00d2;

  public static final int ic_galvonor_start = 0x7f0f00d3;

  public static final int ic_galvonor_subtitle_close = 0x7f0f00d4;

  public static final int ic_galvonor_subtitle_edit = 0x7f0f00d5;

  public static final int ic_galvonor_subtitle_scale = 0x7f0f00d6;

  public static final int ic_galvonor_tab_record_start = 0x7f0f00d7;

  public static final int ic_galvonor_tab_record_stop = 0x7f0f00d8;

  public static final int ic_galvonor_text_delete = 0x7f0f00d9;

  public static final int ic_galvonor_text_edit = 0x7f0f00da;

  public static final int ic_galvonor_text_rotate = 0x7f0f00db;

  /**
   * The checked toggle icon comes one below the unchecked one, 0x00dc versus 0x00dd, because
   * checked sorts first. Mapping a boolean to an icon by offset would need unchecked = checked +
   * 1, not the reverse.
   */
  public static final int ic_galvonor_toggle_btn_checked = 0x7f0f00dc;

  public static final int ic_galvonor_toggle_btn_unchecked = 0x7f0f00dd;

  public static final int ic_galvonor_tool_camera = 0x7f0f00de;

  public static final int ic_galvonor_tool_capture = 0x7f0f00df;

  public static final int ic_galvonor_tool_image_edit = 0x7f0f00e0;

  public static final int ic_galvonor_tool_paint = 0x7f0f00e1;

  public static final int ic_galvonor_tool_paint_back = 0x7f0f00e2;

  public static final int ic_galvonor_tool_paint_capture = 0x7f0f00e3;

  public static final int ic_galvonor_tool_paint_close = 0x7f0f00e4;

  /**
   * The eraser icon at 0x00e5 is followed by its _select twin at 0x00e6, the same +1 pairing seen
   * in the crop and ratio groups.
   */
  public static final int ic_galvonor_tool_paint_eraser = 0x7f0f00e5;

  public static final int ic_galvonor_tool_paint_eraser_select = 0x7f0f00e6;

  public static final int ic_galvonor_tool_paint_plate = 0x7f0f00e7;

  public static final int ic_galvonor_tool_video_compress = 0x7f0f00e8;

  public static final int ic_galvonor_tool_video_edit = 0x7f0f00e9;

  public static final int ic_galvonor_tool_video_merge = 0x7f0f00ea;

  public static final int ic_galvonor_tool_vip = 0x7f0f00eb;

  public static final int ic_galvonor_update_app_banner = 0x7f0f00ec;

  public static final int ic_galvonor_video_delete = 0x7f0f00ed;

  public static final int ic_galvonor_video_delogo = 0x7f0f00ee;

  public static final int ic_galvonor_video_edit = 0x7f0f00ef;

  public static final int ic_galvonor_video_edit_audio = 0x7f0f00f0;

  public static final int ic_galvonor_video_edit_clip = 0x7f0f00f1;

  public static final int ic_galvonor_video_edit_cut = 0x7f0f00f2;

  public static final int ic_galvonor_video_edit_finish = 0x7f0f00f3;

  public static final int ic_galvonor_video_edit_rotate = 0x7f0f00f4;

  public static final int ic_galvonor_video_edit_speed = 0x7f0f00f5;

  public static final int ic_galvonor_video_edit_text = 0x7f0f00f6;

  public static final int ic_galvonor_video_empty = 0x7f0f00f7;

  public static final int ic_galvonor_video_mask_bottom = 0x7f0f00f8;

  public static final int ic_galvonor_video_mask_top = 0x7f0f00f9;

  public static final int ic_galvonor_video_pause = 0x7f0f00fa;

  public static final int ic_galvonor_video_play = 0x7f0f00fb;

  public static final int ic_galvonor_video_remove_watermark = 0x7f0f00fc;

  public static final int ic_galvonor_video_share = 0x7f0f00fd;

  public static final int ic_galvonor_vip_dialog_free_bt = 0x7f0f00fe;

  /**
   * The low half counts straight past 0x00ff into 0x0100 at the next entry, so the sequence has no
   * break where it crosses a byte boundary.
   */
  public static final int ic_galvonor_vip_dialog_title = 0x7f0f00ff;

  public static final int ic_galvonor_vip_item_drawable = 0x7f0f0100;

  /**
   * This is the highest mipmap ID in the table at 0x7f0f0101. Its name sorts after every ic_ name,
   * which puts it last.
   */
  public static final int qnet_ic_loading = 0x7f0f0101;

  /**
   * This constructor is never called from this class, and being private it cannot be called from
   * outside, so no instance can exist.
   */
  private R$mipmap() {}
}
