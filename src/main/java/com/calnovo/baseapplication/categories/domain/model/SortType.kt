package com.calnovo.baseapplication.categories.domain.model

import android.os.Parcel
import android.os.Parcelable

/** How an issue list is ordered; parcelled by name so that the objects stay the same after restoring. */
sealed class SortType : Parcelable {
    data object RecommendedSort : SortType()
    data object MostPopularSort : SortType()
    data object AlphabeticalSort : SortType()

    override fun describeContents() = 0

    /**
     * Writes the data object's name, e.g. "MostPopularSort"; renaming an object changes what is
     * written.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(toString())

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SortType> {
            override fun createFromParcel(source: Parcel): SortType {
                val name = source.readString()
                // A subtype missing from this list throws NoSuchElementException when read back.
                return listOf(RecommendedSort, MostPopularSort, AlphabeticalSort).first { it.toString() == name }
            }

            override fun newArray(size: Int) = arrayOfNulls<SortType>(size)
        }
    }
}
