/*
 * Holds a user, a timestamp and coordinate strings; every property defaults to null.
 */
package com.syrivex.jharkhandelephanttracking

import com.google.firebase.Timestamp

class MovieMapModel constructor(
    var user: String? = null,
    var filledOn: Timestamp? = null,
    var lat: String? = null,
    var lon: String? = null
)
