package com.prironix.POSERVA.main.queue

import com.prironix.POSERVA.TestShop
import com.prironix.POSERVA.realm.objects.*
import com.prironix.POSERVA.utilities.AccountObject
import com.prironix.POSERVA.utilities.managers.RealmManager
import com.prironix.POSERVA.api.*
import com.prironix.POSERVA.base.MainApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QbmProbeTest {
    @Test fun probe() {
        val r = TestShop.create("Probe")
        val realm = RealmManager.getRealm()!!
        println("PROBE cShopId=${AccountObject.cShopId} meId=${AccountObject.meId} shift=${AccountObject.shiftStaffId} defaultMe=${AccountObject.defaultMeId}")
        println("PROBE shops=" + realm.where(Shop::class.java).findAll().map { "${it.id}/${it.cid}/${it.name}/qcc=${it.queue_call_count}/qs=${it.queue_sound}/lang=${it.queue_call_language}" })
        println("PROBE staff=" + realm.where(CompanyStaff::class.java).findAll().map { "${it.id}/${it.cid}/${it.shop_id}/${it.type_staff}" })
        println("PROBE tables=" + realm.where(ShopTable::class.java).count() + " pm=" + realm.where(ShopPaymentMethod::class.java).count() + " ws=" + realm.where(ShopWorkstation::class.java).findAll().map{"${it.station_uuid}/${it.station_type}/${it.shop_id}"} + " uuid=" + MainApp.uuid())
        println("PROBE uploads=" + UploadQueueApi.currentQueueDataCount())
    }
}
