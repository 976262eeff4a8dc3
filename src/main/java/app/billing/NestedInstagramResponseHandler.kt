package app.billing

import aUM.aUM.auX.coI2.aux
import com.downloader.allvideos.models.storymodels.ModelInstagramResponse

class NestedInstagramResponseHandler : aux<ModelInstagramResponse>()
