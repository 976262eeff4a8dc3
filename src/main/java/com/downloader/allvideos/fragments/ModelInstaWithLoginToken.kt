package com.downloader.allvideos.fragments

import com.google.gson.reflect.TypeToken

import com.downloader.allvideos.models.instawithlogin.ModelInstaWithLogin

/**
 * A subclass, so its generic argument is kept at runtime. Its type gives the Type used to parse
 * ModelInstaWithLogin.
 */
internal class ModelInstaWithLoginToken : TypeToken<ModelInstaWithLogin?>()
