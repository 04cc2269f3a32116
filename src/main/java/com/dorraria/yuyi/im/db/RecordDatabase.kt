/*
 * Declares the Room database at schema version 1 with the recordLog table as its only entity, and
 * hands out its DAO.
 */
package com.dorraria.yuyi.im.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.dorraria.yuyi.im.db.entity.RecordLogEntity

/**
 * @Description 数据库版本 与 entity 的映射
 */
@Database(entities = [RecordLogEntity::class], version = 1, exportSchema = false)
abstract class RecordDatabase: RoomDatabase() {
    abstract val recordLogDao: RecordLogDao
}
