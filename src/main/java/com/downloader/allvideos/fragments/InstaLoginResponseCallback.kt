/*
 * Gson TypeToken subclass capturing ModelInstaWithLogin as the runtime target type.
 */
package com.downloader.allvideos.fragments

import com.google.gson.reflect.TypeToken

import com.downloader.allvideos.models.instawithlogin.ModelInstaWithLogin

class InstaLoginResponseCallback : TypeToken<ModelInstaWithLogin>()
