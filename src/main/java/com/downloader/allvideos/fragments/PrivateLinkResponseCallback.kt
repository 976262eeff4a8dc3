/*
 * Gson TypeToken subclass capturing ModelInstaWithLogin for deserializing responses.
 */
package com.downloader.allvideos.fragments

import com.google.gson.reflect.TypeToken

import com.downloader.allvideos.models.instawithlogin.ModelInstaWithLogin

class PrivateLinkResponseCallback : TypeToken<ModelInstaWithLogin>()
