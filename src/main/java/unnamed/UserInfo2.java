package unnamed;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "user_info_data")
public class UserInfo2 {
    /**
     * An id of 0 makes Room generate the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    public String name;

    public String email;

    public UserInfo2(int id, String name, String email) {
        this.id = id;
        this.name = name;
        this.email = email;
    }
}
