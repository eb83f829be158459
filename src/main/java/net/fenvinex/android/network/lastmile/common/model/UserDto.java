/*
 * Moshi-mapped user record with email, id, name and username, all nullable and set through plain
 * setters. equals compares the four fields in turn, with null matching only null. hashCode folds
 * them in the same order with 31 as the multiplier, so equal objects get equal hashes.
 */
package net.fenvinex.android.network.lastmile.common.model;

import java.io.Serializable;

import com.squareup.moshi.Json;

/**
 * 사용자 정보
 */
public class UserDto implements Serializable {

    @Json(name="email")
    public String email = null;

    @Json(name="id")
    public Long id = null;

    @Json(name="name")
    public String name = null;

    @Json(name="username")
    public String username = null;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // A getClass check, not instanceof, so subclasses never compare equal.
        if (o == null || UserDto.class != o.getClass()) {
            return false;
        }
        UserDto userDto = (UserDto) o;
        return (this.email == null ? userDto.email == null : this.email.equals(userDto.email)) &&
            (this.id == null ? userDto.id == null : this.id.equals(userDto.id)) &&
            (this.name == null ? userDto.name == null : this.name.equals(userDto.name)) &&
            (this.username == null ? userDto.username == null : this.username.equals(userDto.username));
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Example: with only id set to 5L, result goes 0, 5, 155, 4805, because a Long of 5 hashes
        // to 5 and each null field adds 0.
        result = 31 * result + (this.email == null ? 0: this.email.hashCode());
        result = 31 * result + (this.id == null ? 0: this.id.hashCode());
        result = 31 * result + (this.name == null ? 0: this.name.hashCode());
        result = 31 * result + (this.username == null ? 0: this.username.hashCode());
        return result;
    }

    @Override
    public String toString()  {
        return new StringBuilder()
            .append("UserDto{")
            .append("email='").append(this.email).append('\'')
            .append(", id=").append(this.id)
            .append(", name='").append(this.name).append('\'')
            .append(", username='").append(this.username).append('\'')
            .append('}')
            .toString();
    }
}
