/*
 * Names the object type returned by the signup mutation's error field.
 */
package com.amazon.gaming.gql.type

import com.apollographql.apollo3.api.ObjectType

class SignupForPrimeError {
  companion object {
    val type: ObjectType = ObjectType("SignupForPrimeError")
  }
}
