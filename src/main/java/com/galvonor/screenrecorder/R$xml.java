/*
 * Eight consecutive IDs, 0x7f150000 to 0x7f150007, for XML resources such as file_paths and
 * network_security_config. Like the other tables, the class is a final holder of constants that
 * cannot be instantiated.
 */
package com.galvonor.screenrecorder;

public final class R$xml {
  public static final int file_paths = 0x7f150000;

  public static final int network_security_config = 0x7f150001;

  public static final int permission_file_paths = 0x7f150002;

  public static final int standalone_badge = 0x7f150003;

  public static final int standalone_badge_gravity_bottom_end = 0x7f150004;

  public static final int standalone_badge_gravity_bottom_start = 0x7f150005;

  public static final int standalone_badge_gravity_top_start = 0x7f150006;

  public static final int standalone_badge_offset = 0x7f150007;

  private R$xml() {}
}
