/*
 * Holds one report row: the start and end of a time period and its sales totals, each defaulting
 * to zero.
 */
package com.prironix.POSERVA.main.report.ui.sales.beans

import java.util.Date

data class ByHourReportObject(
    var dstart:Date?=null,
    var dend:Date?=null,
    var grossSales:Double=0.0,
    var discount:Double=0.0,
    var netSales:Double=0.0,
    var serviceCharge:Double=0.0,
    var tips:Double=0.0,
    var revenue:Double=0.0
){
}
