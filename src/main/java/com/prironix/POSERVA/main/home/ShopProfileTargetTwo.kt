/*
 * A Glide bitmap target, sized to the given width and height, for the shop icon. When the bitmap
 * loads, it is set on the drawer header item, written to a local file, and that file name is
 * stored on the Shop in a Realm transaction.
 */
package com.prironix.POSERVA.main.home

import android.graphics.Bitmap

import com.prironix.POSERVA.realm.objects.Shop
import com.prironix.POSERVA.utilities.Methods
import com.prironix.POSERVA.utilities.managers.RealmManager
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.mikepenz.materialdrawer.model.ProfileDrawerItem

class ShopProfileTargetTwo(private val activity: HomeActivity, private val headerItem: ProfileDrawerItem, private val shopData: Shop, width: Int, height: Int) : SimpleTarget<Bitmap>(width, height) {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        headerItem.withIcon(resource)

        val localImageName = Methods.saveImageToFile(activity, resource)

        val realm = RealmManager.getRealm()
        // With a null Realm the transaction is skipped, so the file exists but the Shop keeps its
        // previous local name.
        realm?.executeTransaction {
            shopData.icon_image_local = localImageName
        }
    }
}
