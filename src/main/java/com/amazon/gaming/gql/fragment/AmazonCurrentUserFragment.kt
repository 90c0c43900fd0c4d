/*
 * Holds the current Amazon user's fields: id, fullName and mobileVerificationUrl may be null,
 * while the Prime flags and the sign-up status may not.
 */
package com.amazon.gaming.gql.fragment

import com.amazon.gaming.gql.type.PrimeSignupStatus
import com.apollographql.apollo3.api.Fragment

data class AmazonCurrentUserFragment(
  val id: String?,
  val fullName: String?,
  val isAmazonPrime: Boolean,
  val isTwitchPrime: Boolean,
  val primeSignupStatus: PrimeSignupStatus,
  val mobileVerificationUrl: String?,
) : Fragment.Data
