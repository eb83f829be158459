/*
 * Carries one agent's order counts, profile pieces and location as Moshi decodes them from JSON,
 * with each public field bound to the key named in its @Json annotation rather than to its own
 * name. The constructor starts all fourteen fields at null, and the class has no setters. Values
 * therefore arrive only through decoding or direct field assignment, and the getters hand back
 * exactly what was stored. equals, hashCode and toString each visit the same fourteen fields in
 * the same order, so a new field needs adding to all three to keep them in step.
 */
package net.fenvinex.android.network.lastmile.common.model;

import java.io.Serializable;
import java.util.List;

import com.squareup.moshi.Json;

/**
 * An instance written with Java serialization also writes the DTOs and list it references, so
 * their classes need to be serializable for that to succeed.
 */
public class AgentOrderCountDto implements Serializable
{
    /**
     * Boxed types throughout let null stand for a key missing from the JSON, which stays distinct
     * from a real 0 or false.
     */
    @Json(name = "agentId")
    public Long agentId;

    @Json(name = "agentNumber")
    public String agentNumber;

    @Json(name = "assigned")
    public Long assigned;

    @Json(name = "sharedAssigned")
    public Long sharedAssigned;

    @Json(name = "contact")
    public ContactDto contact;

    @Json(name = "handlingCargoTypes")
    public List<CargoTypeDto> handlingCargoTypes;

    @Json(name = "employmentStatus")
    public EmploymentStatusDto employmentStatus;

    @Json(name = "orderStatus")
    public AgentOrderStatusesDto orderStatus;

    /**
     * The key pickedup has a lower-case u, unlike the field name. Binding follows the annotation,
     * so renaming the field is harmless, but editing the key stops this value from decoding.
     */
    @Json(name = "pickedup")
    public Long pickedUp;

    /**
     * The same rule holds here: the key sharedPickedup differs in case from the field, and only
     * the key decides binding.
     */
    @Json(name = "sharedPickedup")
    public Long sharedPickedUp;

    @Json(name = "status")
    public AgentStatusDto status;

    @Json(name = "vehicleType")
    public VehicleTypeDto vehicleType;

    @Json(name = "agentLocation")
    public AgentLocationDto agentLocation;

    @Json(name = "otherPartnerAgent")
    public Boolean otherPartnerAgent;

    /**
     * Setting each field to null matches the default Java would give anyway, so a key absent from
     * the JSON leaves its field null.
     */
    public AgentOrderCountDto()
    {
        this.agentId = null;
        this.agentNumber = null;
        this.assigned = null;
        this.sharedAssigned = null;
        this.contact = null;
        this.handlingCargoTypes = null;
        this.employmentStatus = null;
        this.orderStatus = null;
        this.pickedUp = null;
        this.sharedPickedUp = null;
        this.status = null;
        this.vehicleType = null;
        this.agentLocation = null;
        this.otherPartnerAgent = null;
    }

    public Long getAgentId()
    {
        return agentId;
    }

    public String getAgentNumber()
    {
        return agentNumber;
    }

    public Long getAssigned()
    {
        return assigned;
    }

    public Long getSharedAssigned()
    {
        return sharedAssigned;
    }

    public ContactDto getContact()
    {
        return contact;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this object and
     * its hashCode.
     */
    public List<CargoTypeDto> getHandlingCargoTypes()
    {
        return handlingCargoTypes;
    }

    public EmploymentStatusDto getEmploymentStatus()
    {
        return employmentStatus;
    }

    public AgentOrderStatusesDto getOrderStatus()
    {
        return orderStatus;
    }

    public Long getPickedUp()
    {
        return pickedUp;
    }

    public Long getSharedPickedUp()
    {
        return sharedPickedUp;
    }

    public AgentStatusDto getStatus()
    {
        return status;
    }

    public VehicleTypeDto getVehicleType()
    {
        return vehicleType;
    }

    public AgentLocationDto getAgentLocation()
    {
        return agentLocation;
    }

    public Boolean getOtherPartnerAgent()
    {
        return otherPartnerAgent;
    }

    @Override
    public String toString()
    {
        // agentNumber is the only field wrapped in single quotes, so a null shows as 'null' and
        // cannot be told apart from the text null. Nested DTOs print through their own toString.
        return "AgentOrderCountDto{" +
                "agentId=" + agentId +
                ", agentNumber='" + agentNumber + '\'' +
                ", assigned=" + assigned +
                ", sharedAssigned=" + sharedAssigned +
                ", contact=" + contact +
                ", handlingCargoTypes=" + handlingCargoTypes +
                ", employmentStatus=" + employmentStatus +
                ", orderStatus=" + orderStatus +
                ", pickedUp=" + pickedUp +
                ", sharedPickedUp=" + sharedPickedUp +
                ", status=" + status +
                ", vehicleType=" + vehicleType +
                ", agentLocation=" + agentLocation +
                ", otherPartnerAgent=" + otherPartnerAgent +
                '}';
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj) return true;
        // Using getClass rather than instanceof means a subclass instance never equals a plain
        // AgentOrderCountDto, even with the same field values.
        if (obj == null || getClass() != obj.getClass()) return false;

        AgentOrderCountDto that = (AgentOrderCountDto) obj;

        // Each null-safe check treats two nulls as equal and null against a value as unequal,
        // returning false at the first field that differs.
        if (agentId != null ? !agentId.equals(that.agentId) : that.agentId != null) return false;
        if (agentNumber != null ? !agentNumber.equals(that.agentNumber) : that.agentNumber != null)
            return false;
        if (assigned != null ? !assigned.equals(that.assigned) : that.assigned != null)
            return false;
        if (sharedAssigned != null ? !sharedAssigned.equals(that.sharedAssigned) : that.sharedAssigned != null)
            return false;
        if (contact != null ? !contact.equals(that.contact) : that.contact != null) return false;
        if (handlingCargoTypes != null ? !handlingCargoTypes.equals(that.handlingCargoTypes) : that.handlingCargoTypes != null)
            return false;
        // employmentStatus and orderStatus here, and status and vehicleType below, are compared
        // with != by reference, not with equals. Each therefore matches only when both sides hold
        // the same instance or both are null.
        if (employmentStatus != that.employmentStatus) return false;
        if (orderStatus != that.orderStatus) return false;
        if (pickedUp != null ? !pickedUp.equals(that.pickedUp) : that.pickedUp != null)
            return false;
        if (sharedPickedUp != null ? !sharedPickedUp.equals(that.sharedPickedUp) : that.sharedPickedUp != null)
            return false;
        if (status != that.status) return false;
        if (vehicleType != that.vehicleType) return false;
        if (agentLocation != null ? !agentLocation.equals(that.agentLocation) : that.agentLocation != null)
            return false;
        return otherPartnerAgent != null ? otherPartnerAgent.equals(that.otherPartnerAgent) : that.otherPartnerAgent == null;

    }

    @Override
    public int hashCode()
    {
        // Folds fields with multiplier 31 in the same order as equals, with null adding 0 and int
        // overflow simply wrapping. An instance with every field null hashes to 0.
        int result = agentId != null ? agentId.hashCode() : 0;
        result = 31 * result + (agentNumber != null ? agentNumber.hashCode() : 0);
        result = 31 * result + (assigned != null ? assigned.hashCode() : 0);
        result = 31 * result + (sharedAssigned != null ? sharedAssigned.hashCode() : 0);
        result = 31 * result + (contact != null ? contact.hashCode() : 0);
        result = 31 * result + (handlingCargoTypes != null ? handlingCargoTypes.hashCode() : 0);
        result = 31 * result + (employmentStatus != null ? employmentStatus.hashCode() : 0);
        result = 31 * result + (orderStatus != null ? orderStatus.hashCode() : 0);
        result = 31 * result + (pickedUp != null ? pickedUp.hashCode() : 0);
        result = 31 * result + (sharedPickedUp != null ? sharedPickedUp.hashCode() : 0);
        result = 31 * result + (status != null ? status.hashCode() : 0);
        result = 31 * result + (vehicleType != null ? vehicleType.hashCode() : 0);
        result = 31 * result + (agentLocation != null ? agentLocation.hashCode() : 0);
        result = 31 * result + (otherPartnerAgent != null ? otherPartnerAgent.hashCode() : 0);
        return result;
    }
}
