package com.amazon.gaming.gql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Names the payload object type of the signupForPrime field.
 */
class SignupForPrimePayload {
  companion object {
    val type: ObjectType = ObjectType("SignupForPrimePayload")
  }
}
