package com.prironix.POSERVA.utilities.enums

// Enumerations for staff gender
enum class StaffGender(val v: Int) {

    MALE(1),
    FEMALE(2)
}
