// Stand-in for Firebase ML Natural Language (served only from Google's Maven repository, not Maven
// Central): the type the reader SDK is handed for language work; the app hands it none.
package com.google.firebase.ml.naturallanguage

/**
 * This stub has no members, so no instance can be made, unlike Firebase, whose getInstance()
 * returns one.
 */
class FirebaseNaturalLanguage private constructor()
