/*
 * Shows one staff member as a row in a FastAdapter login list, with their name, profile photo and
 * a background colour for today's attendance or selection. bindView reads the staff record through
 * StaffApi and picks a default photo by gender. If the record names a remote logo, a background
 * coroutine fetches it with Glide, shows it on the main thread, saves it to a file and writes that
 * path back to the record in a Realm transaction. The holder's boundStaffId is shared by bindView
 * and those coroutines, so a recycled row drops a photo that arrives for a staff member it no
 * longer shows.
 */
package com.prironix.POSERVA.main.login.items

import com.prironix.POSERVA.utilities.managers.NetworkManager
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.prironix.POSERVA.R
import com.prironix.POSERVA.api.StaffApi
import com.prironix.POSERVA.realm.objects.CompanyStaff
import com.prironix.POSERVA.utilities.Methods
import com.prironix.POSERVA.utilities.enums.StaffGender
import com.prironix.POSERVA.utilities.managers.RealmManager
import com.bumptech.glide.Glide
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class StaffLoginItem : AbstractItem<StaffLoginItem.ViewHolder>() {

    /**
     * A null value gives an empty name and id 0, which skips photo loading and asks for the
     * attendance of id 0.
     */
    var data: CompanyStaff? = null

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    override val layoutRes: Int
        get() = R.layout.cell_staff_login

    override val type: Int
        get() = R.id.fastadapter_staff_login_item_id

    class ViewHolder(view: View) : FastAdapter.ViewHolder<StaffLoginItem>(view) {

        var shape: ImageView = view.findViewById(R.id.staff_login_img)
        var name: TextView = view.findViewById(R.id.staff_login_name)
        /**
         * Id of the staff member this holder last showed; each coroutine compares it with the id
         * it captured before setting the image.
         */
        private var boundStaffId = 0

        override fun bindView(item: StaffLoginItem, payloads: MutableList<Any>) {

            name.text = item.data?.fullname

            // Load profile photo
            val staffId = item.data?.id ?: 0
            // Set before any load starts, so an earlier pending load on this holder no longer
            // matches.
            boundStaffId = staffId
            // Id 0 means there is no staff data, so the image keeps whatever unbindView set.
            if (staffId > 0) {
                val staff = StaffApi.getStaffWith(staffId)
                // Any sex value other than MALE's v gets the female default.
                var defaultProfImage : Int = if (staff.sex == StaffGender.MALE.v) {
                    R.drawable.default_profile_male_icon
                } else {
                    R.drawable.default_profile_female_icon
                }

                val logo = staff.profile_logo
                val logoLocal = staff.profile_logo_local
                // An empty logo name means there is no remote photo, so the gender default is
                // shown at once.
                if (staff.profile_logo != "") {
                    // When a saved local copy exists, it is decoded and used as the placeholder
                    // while the remote image is fetched again and saved over it.
                    if (staff.profile_logo_local != "") {
                        GlobalScope.launch {
                            val localBitmap = Methods.loadImageFromFile(itemView.context, logoLocal)
                            val localDrawable = BitmapDrawable(itemView.context.resources, localBitmap)

                            // submit().get() blocks this background thread until Glide finishes.
                            // Any exception ends the coroutine, leaving both the view and the
                            // stored path unchanged.
                            val loadingBitmap = try {
                                // Only the default no-image path is appended straight to
                                // backendUrl; any other logo name is looked up under
                                // storage/vs/icon/.
                                Glide.with(itemView.context).asBitmap().load(
                                    if (logo == "/images/default_image/profile_noimage.jpg")
                                        "${NetworkManager.backendUrl}" + logo
                                    else
                                        "${NetworkManager.backendUrl}storage/vs/icon/" + logo
                                ).placeholder(localDrawable).centerCrop().submit().get()
                            } catch (e: Exception) {
                                return@launch
                            }
                            // The view may only be changed on the main thread, and only if the
                            // holder still shows the same staff id.
                            GlobalScope.launch(Dispatchers.Main) {
                                if (boundStaffId == staffId) shape.setImageBitmap(loadingBitmap)
                            }
                            // The file is written off the main thread; the resulting path is
                            // stored through a Realm transaction run on the main thread.
                            val localSavedImagePath = Methods.saveImageToFile(itemView.context, loadingBitmap)
                            GlobalScope.launch(Dispatchers.Main) {
                                // If getRealm returns null, the new path is not recorded.
                                RealmManager.getRealm()?.executeTransaction {
                                    staff.profile_logo_local = localSavedImagePath
                                }
                            }
                        }
                    } else {
                        // With no local copy yet, the gender default is the placeholder; otherwise
                        // the steps match the branch above.
                        GlobalScope.launch {
                            val saveableBitmap = try {
                                Glide.with(itemView.context).asBitmap().load(
                                    if (logo == "/images/default_image/profile_noimage.jpg")
                                        "${NetworkManager.backendUrl}" + logo
                                    else
                                        "${NetworkManager.backendUrl}storage/vs/icon/" + logo
                                ).placeholder(defaultProfImage).centerCrop().submit().get()
                            } catch (e: Exception) {
                                return@launch
                            }
                            GlobalScope.launch(Dispatchers.Main) {
                                if (boundStaffId == staffId) shape.setImageBitmap(saveableBitmap)
                            }
                            val localSavedImagePath = Methods.saveImageToFile(itemView.context, saveableBitmap)
                            GlobalScope.launch(Dispatchers.Main) {
                                RealmManager.getRealm()?.executeTransaction {
                                    staff.profile_logo_local = localSavedImagePath
                                }
                            }
                        }
                    }
                } else {
                    Glide.with(itemView.context).load(defaultProfImage).into(shape)
                }
            }

            // Not clocked in, clocked in but not out, and clocked out each map to their own
            // colour.
            val todayAttendance = StaffApi.getTodayAttendanceOfStaff(item.data?.id ?: 0)

            if (todayAttendance.clock_in_at == null) {
                itemView.setBackgroundResource(R.color.attendance_not_clock_in)
            } else {
                if (todayAttendance.clock_out_at == null) {
                    itemView.setBackgroundResource(R.color.attendance_already_clock_in_not_yet_clock_out)
                } else {
                    itemView.setBackgroundResource(R.color.attendance_already_clock_out)
                }
            }

            // Selection overrides the attendance colour
            if (item.isSelected) {
                itemView.setBackgroundResource(R.color.staff_selected_background_color)
            }

        }

        override fun unbindView(item: StaffLoginItem) {

            // Resets to the male default whatever the gender, so a recycled row shows no stale
            // photo before the next bind.
            shape.setImageResource(R.drawable.default_profile_male_icon)
            name.text = null

        }

    }

}
