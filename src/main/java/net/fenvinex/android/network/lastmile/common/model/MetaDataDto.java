/*
 * Holds the server metadata decoded by Moshi, which is currently the single agentAppMinVersion
 * string. Equality, hash and string form are all derived from that one field.
 */
package net.fenvinex.android.network.lastmile.common.model;

import com.squareup.moshi.Json;

import java.io.Serializable;
import java.util.Objects;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@NoArgsConstructor
public class MetaDataDto implements Serializable
{
	@Json(name = "agentAppMinVersion")
	@Getter@Setter
	public String agentAppMinVersion = null;

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// Requires the exact class, so subclasses never compare equal.
		if (o == null || MetaDataDto.class != o.getClass()) {
			return false;
		}
		MetaDataDto other = (MetaDataDto) o;
		return Objects.equals(agentAppMinVersion, other.agentAppMinVersion);
	}

	@Override
	public int hashCode() {
		// A null version hashes to 0, which agrees with equals treating two nulls as equal.
		return agentAppMinVersion != null ? agentAppMinVersion.hashCode() : 0;
	}

	@Override
	public String toString() {
		return "MetaDataDto{agentAppMinVersion='" + agentAppMinVersion + '\'' + '}';
	}
}
