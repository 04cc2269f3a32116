/*
 * Holds a saved delivery address and lets Android pass it between components as a Parcelable.
 * change2Param turns it into the upload parameter type. The Parcel constructor and writeToParcel
 * must keep the same field order, since CREATOR rebuilds objects through that constructor.
 * defaultStatus is the only mutable field.
 */
package com.dorraria.woordee.orchardmodule.data

import android.os.Parcel
import android.os.Parcelable

data class AddressInfo(
    val city: String,
    val createTime: Long,
    var defaultStatus: Int,
    val delFlg: String,
    val detailAddress: String,
    val id: String,
    val name: String,
    val phoneNumber: String,
    val province: String,
    val region: String,
    val street: String,
    val trId: String,
    val updateTime: Long
):Parcelable {
    /**
     * Copies only the editable fields and leaves out createTime, updateTime, delFlg and trId. The
     * arguments are positional, so their order must match UploadAddressParamData's constructor.
     */
    fun change2Param():UploadAddressParamData {
        return UploadAddressParamData(
            id,
            name,
            phoneNumber,
            defaultStatus,
            province,
            city,
            region,
            street,
            detailAddress
        )
    }

    /**
     * Reads values in exactly the order writeToParcel writes them, so changing one without the
     * other shifts every later field. The !! throws if a null string was written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(city)
        parcel.writeLong(createTime)
        parcel.writeInt(defaultStatus)
        parcel.writeString(delFlg)
        parcel.writeString(detailAddress)
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(phoneNumber)
        parcel.writeString(province)
        parcel.writeString(region)
        parcel.writeString(street)
        parcel.writeString(trId)
        parcel.writeLong(updateTime)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddressInfo> {
        override fun createFromParcel(parcel: Parcel): AddressInfo {
            return AddressInfo(parcel)
        }

        override fun newArray(size: Int): Array<AddressInfo?> {
            return arrayOfNulls(size)
        }
    }


}
