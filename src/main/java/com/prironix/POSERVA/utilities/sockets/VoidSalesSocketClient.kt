/*
 * Sends one void-sale request to a card terminal over a WebSocket and reports the terminal's
 * framed reply on the event bus. On open, requestBean becomes JSON via Methods.gson, is
 * hex-encoded inside a length, ETX and LRC frame, and is sent. onMessage validates the reply with
 * TerminalUtil, then posts CCTerminalVoidSalesRespondEvent carrying the parsed
 * ShopTerminalResponse on success or an empty one on failure; onError posts failure too. onClose
 * resets CCTerminalManager.currentConnection.
 */
package com.prironix.POSERVA.utilities.sockets

import android.util.Log

import cafe.adriel.kbus.KBus

import com.prironix.POSERVA.events.payment.CCTerminalVoidSalesRespondEvent
import com.prironix.POSERVA.realm.objects.ShopTerminal
import com.prironix.POSERVA.realm.objects.ShopTerminalResponse
import com.prironix.POSERVA.utilities.Methods
import com.prironix.POSERVA.utilities.managers.CCTerminalManager
import com.prironix.POSERVA.utilities.helpers.ByteUtil

import java.net.URI
import java.nio.charset.StandardCharsets

import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake

class VoidSalesSocketClient(uri: URI, val requestBean:TerminalVoidSalesObject, val terminal: ShopTerminal): WebSocketClient(uri) {
    override fun onOpen(handshakedata: ServerHandshake?) {
        // Frame: STX "02" + 4-digit length + hex data + ETX "03" + XOR LRC
        var jsonString = Methods.gson.toJson(requestBean)
        // The size field counts bytes, not hex chars, so 20 JSON bytes give 40 hex chars and
        // "0020".
        var dataContent = ByteUtil.bytes2HexStr(jsonString.toByteArray(StandardCharsets.US_ASCII))
        var dataSize = String.format("%04d",(dataContent.length / 2))
        var dataString = dataSize + dataContent + "03"
        // The LRC XORs the size bytes, the payload and the ETX, skipping the leading "02"; 20
        // payload bytes mean 23 bytes are XORed.
        var lrcByte = ByteUtil.hexStr2Bytes(dataString)
        var lrc = 0x00.toByte()
        for (byte in lrcByte) {
            lrc = (lrc.toInt() xor byte.toInt()).toByte()
        }
        var sendContent = "02" + dataString + ByteUtil.byte2HexStr(lrc)
        send(sendContent)
    }

    override fun onClose(code: Int, reason: String?, remote: Boolean) {
        Log.e("Socket","close socket")
        CCTerminalManager.currentConnection = null
    }

    override fun onMessage(message: String?) {
        Log.e("Socket","on message:"+message)
        if(message != null && message.isNotEmpty()){
            var receiveData = ByteUtil.hexStr2Bytes(message)
            // Replies that are empty or longer than 10 KB fail at once; others are padded with
            // zeros into a 10 KB buffer.
            if(receiveData.isNotEmpty() && receiveData.size <= 10*1024){
                var data = ByteArray(10*1024)
                System.arraycopy(receiveData,0,data,0,receiveData.size)
                var recvStr = ByteUtil.bytes2HexStr(data)
                var offSet = 0
                var dataLen = 0
                offSet += receiveData.size
                if(!TerminalUtil.checkSTX(data)){
                    dataLen = TerminalUtil.getDataLen(recvStr)
                    // The frame adds five bytes around the payload (STX, two size bytes, ETX,
                    // LRC), so 20 payload bytes need at least 25 received.
                    if(dataLen > 0 && offSet-5>=dataLen && !TerminalUtil.checkETX(data,dataLen) && !TerminalUtil.checkLRC(data,dataLen)){
                        // The payload begins at hex char 6, after two chars of STX and four of
                        // size.
                        data = ByteUtil.hexStr2Bytes(recvStr.substring(6,6+dataLen*2))
                        var content = String(data, StandardCharsets.UTF_8)
                        var receiveBean = try { Methods.gson.fromJson(content, ShopTerminalResponse::class.java) } catch (e: Exception) { null }
                        if(receiveBean != null){
                            KBus.post(CCTerminalVoidSalesRespondEvent(true,receiveBean,terminal))
                            return
                        }
                    }
                }
            }
        }
        // Every path that does not return above ends here, so each message yields one event.
        KBus.post(CCTerminalVoidSalesRespondEvent(false, ShopTerminalResponse(),terminal))
    }

    override fun onError(ex: Exception?) {
        Log.e("Socket","on error")
        KBus.post(CCTerminalVoidSalesRespondEvent(false, ShopTerminalResponse(),terminal))
    }
}
