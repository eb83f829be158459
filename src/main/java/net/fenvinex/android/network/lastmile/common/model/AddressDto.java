/*
 * Serializable address record mapped to and from JSON by Moshi, with each JSON key set by its
 * @Json name. It holds twelve nullable fields, eleven strings and one LatLngDto, all reachable
 * through plain getters and setters. equals and hashCode compare and combine every field in the
 * same order with null-safe checks, so instances with equal contents match and hash alike, and
 * toString prints all twelve.
 */
package net.fenvinex.android.network.lastmile.common.model;

import java.io.Serializable;

import com.squareup.moshi.Json;

public class AddressDto implements Serializable {
    /**
     * Every field starts as null, and the accessors, equals, hashCode and toString all accept null
     * as an ordinary value.
     */
    @Json(name = "buildingFirstNo")
    public String buildingFirstNo = null;
    @Json(name = "buildingSecondNo")
    public String buildingSecondNo = null;
    @Json(name = "bunjiFirstNo")
    public String bunjiFirstNo = null;
    @Json(name = "bunjiSecondNo")
    public String bunjiSecondNo = null;
    @Json(name = "cityDo")
    public String cityDo = null;
    @Json(name = "detailAddress")
    public String detailAddress = null;
    @Json(name = "eupMyunDong")
    public String eupMyunDong = null;
    @Json(name = "guGun")
    public String guGun = null;
    /**
     * The only non-string field: equality and hashing here depend on LatLngDto's own equals and
     * hashCode.
     */
    @Json(name = "latLng")
    public LatLngDto latLng = null;
    @Json(name = "ri")
    public String ri = null;
    @Json(name = "roadName")
    public String roadName = null;
    @Json(name = "zipcode")
    public String zipcode = null;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Comparing exact classes instead of using instanceof means a subclass instance never
        // equals an AddressDto, which keeps equals symmetric.
        if (obj == null || AddressDto.class != obj.getClass()) return false;

        AddressDto dto = (AddressDto) obj;
        // Each field counts as equal when both sides are null or both are non-null and equal. For
        // example, zipcode null against "12345" gives false, while null against null passes on to
        // the next field.
        return (buildingFirstNo != null ? buildingFirstNo.equals(dto.buildingFirstNo) : dto.buildingFirstNo == null) &&
                (buildingSecondNo != null ? buildingSecondNo.equals(dto.buildingSecondNo) : dto.buildingSecondNo == null) &&
                (bunjiFirstNo != null ? bunjiFirstNo.equals(dto.bunjiFirstNo) : dto.bunjiFirstNo == null) &&
                (bunjiSecondNo != null ? bunjiSecondNo.equals(dto.bunjiSecondNo) : dto.bunjiSecondNo == null) &&
                (cityDo != null ? cityDo.equals(dto.cityDo) : dto.cityDo == null) &&
                (detailAddress != null ? detailAddress.equals(dto.detailAddress) : dto.detailAddress == null) &&
                (eupMyunDong != null ? eupMyunDong.equals(dto.eupMyunDong) : dto.eupMyunDong == null) &&
                (guGun != null ? guGun.equals(dto.guGun) : dto.guGun == null) &&
                (latLng != null ? latLng.equals(dto.latLng) : dto.latLng == null) &&
                (ri != null ? ri.equals(dto.ri) : dto.ri == null) &&
                (roadName != null ? roadName.equals(dto.roadName) : dto.roadName == null)
                &&
                (zipcode != null ? zipcode.equals(dto.zipcode) : dto.zipcode == null);
    }

    /**
     * Setters change fields that feed hashCode, so changing an instance while it is a HashMap key
     * or in a HashSet leaves it in the wrong bucket.
     */
    public String getBuildingFirstNo() {
        return buildingFirstNo;
    }

    public void setBuildingFirstNo(String buildingFirstNo) {
        this.buildingFirstNo = buildingFirstNo;
    }

    public String getBuildingSecondNo() {
        return buildingSecondNo;
    }

    public void setBuildingSecondNo(String buildingSecondNo) {
        this.buildingSecondNo = buildingSecondNo;
    }

    public String getBunjiFirstNo() {
        return bunjiFirstNo;
    }

    public void setBunjiFirstNo(String bunjiFirstNo) {
        this.bunjiFirstNo = bunjiFirstNo;
    }

    public String getBunjiSecondNo() {
        return bunjiSecondNo;
    }

    public void setBunjiSecondNo(String bunjiSecondNo) {
        this.bunjiSecondNo = bunjiSecondNo;
    }

    public String getCityDo() {
        return cityDo;
    }

    public void setCityDo(String cityDo) {
        this.cityDo = cityDo;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getEupMyunDong() {
        return eupMyunDong;
    }

    public void setEupMyunDong(String eupMyunDong) {
        this.eupMyunDong = eupMyunDong;
    }

    public String getGuGun() {
        return guGun;
    }

    public void setGuGun(String guGun) {
        this.guGun = guGun;
    }

    public LatLngDto getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLngDto latLng) {
        this.latLng = latLng;
    }

    public String getRi() {
        return ri;
    }

    public void setRi(String ri) {
        this.ri = ri;
    }

    public String getRoadName() {
        return roadName;
    }

    public void setRoadName(String roadName) {
        this.roadName = roadName;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }

    @Override
    public int hashCode() {
        // A null field contributes 0 and the running total is multiplied by 31 before each
        // addition, wrapping silently on int overflow. For example, if only zipcode is non-null
        // with hash h, every earlier term is 0, 31 * 0 stays 0, and the result is h.
        int result = buildingFirstNo != null ? buildingFirstNo.hashCode() : 0;
        result = 31 * result + (buildingSecondNo != null ? buildingSecondNo.hashCode() : 0);
        result = 31 * result + (bunjiFirstNo != null ? bunjiFirstNo.hashCode() : 0);
        result = 31 * result + (bunjiSecondNo != null ? bunjiSecondNo.hashCode() : 0);
        result = 31 * result + (cityDo != null ? cityDo.hashCode() : 0);
        result = 31 * result + (detailAddress != null ? detailAddress.hashCode() : 0);
        result = 31 * result + (eupMyunDong != null ? eupMyunDong.hashCode() : 0);
        result = 31 * result + (guGun != null ? guGun.hashCode() : 0);
        result = 31 * result + (latLng != null ? latLng.hashCode() : 0);
        result = 31 * result + (ri != null ? ri.hashCode() : 0);
        result = 31 * result + (roadName != null ? roadName.hashCode() : 0);
        result = 31 * result + (zipcode != null ? zipcode.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null prints as 'null'. latLng is
        // printed unquoted through its own toString.
        return "AddressDto{" +
                "buildingFirstNo='" + buildingFirstNo + '\'' +
                ", buildingSecondNo='" + buildingSecondNo + '\'' +
                ", bunjiFirstNo='" + bunjiFirstNo + '\'' +
                ", bunjiSecondNo='" + bunjiSecondNo + '\'' +
                ", cityDo='" + cityDo + '\'' +
                ", detailAddress='" + detailAddress + '\'' +
                ", eupMyunDong='" + eupMyunDong + '\'' +
                ", guGun='" + guGun + '\'' +
                ", latLng=" + latLng +
                ", ri='" + ri + '\'' +
                ", roadName='" + roadName + '\'' +
                ", zipcode='" + zipcode + '\'' +
                '}';
    }
}
