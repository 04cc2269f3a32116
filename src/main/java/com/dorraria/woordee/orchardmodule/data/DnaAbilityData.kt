package com.dorraria.woordee.orchardmodule.data

/**
 * 神经元DNA可编辑数据
 */
data class DnaAbilityData(
        val ability: List<Ability>,
        val dnaType: List<DnaType>, // dna类型
        val fileSizeLimit: Long, // 文件大小限制
        val visibility: List<Visibility>, // 可见性点列表
        val defaultConfig: UserDnaConfigDto?, // DNA创建时可参考的配置JSON（可能为null）

)
