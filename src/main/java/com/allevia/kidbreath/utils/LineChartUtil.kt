/*
 * Styles and fills MPAndroidChart LineChart views whose x values are sample indices. initChart
 * sets up the axes, legend and no-data text once. The setEntry family then replaces the chart's
 * LineData with a fresh one holding one or two data sets from createSet/createSet2, while addEntry
 * appends one live sample to whatever data exists. Every fill runs in the same order: add entries,
 * set the x-axis formatter, notify the data and then the chart, limit the visible x range, and
 * scroll to the end. initXAxisValue and initXAxisNoUnit build the formatters that turn those
 * indices into axis labels.
 */
package com.allevia.kidbreath.utils

import android.graphics.Color
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.allevia.kidbreath.base.textByKey
import kotlin.math.min

/**
 * 初始化折线图的坐标轴、图例等样式
 */
fun initChart(
    lineChart: LineChart,
    maximum: Float? = null,
    minimum: Float? = null,
    isShowRight: Boolean = false,
    xAxisIsEnabled: Boolean = true,
    showLegend: Boolean = true
) {
    // 不绘制网格背景
    lineChart.setDrawGridBackground(false)
    // 是否启用左右滚动缩放
    lineChart.setScaleEnabled(false)
    // 去除描述
    lineChart.description.isEnabled = false

    lineChart.setNoDataText(textByKey("fourBalls_Report_Current_NoData"))

    val xAxis = lineChart.xAxis
    // A step of 1 matches the whole-number x indices the fill functions assign, so labels never
    // fall between two samples.
    xAxis.granularity = 1f
    // x轴显示在底部
    xAxis.position = XAxis.XAxisPosition.BOTTOM
    lineChart.xAxis.setDrawGridLines(false)

    // 设置x轴字体及颜色
    xAxis.textSize = 8f
    xAxis.textColor = Color.parseColor("#CD821E")

    // 绘制x轴线
    xAxis.setDrawAxisLine(true)

    xAxis.isGranularityEnabled = true
    // A very high label count combined with granularity lets the axis place labels as densely as
    // one per x step allows.
    xAxis.labelCount = 150

    // 设置是否绘制x轴坐标
    xAxis.isEnabled = xAxisIsEnabled

    // 设置左边y轴
    val axisLeft = lineChart.axisLeft
    // A null bound leaves the library computing that end of the left axis from the data; a value
    // fixes it.
    if (maximum != null) {
        axisLeft.axisMaximum = maximum
    }
    if (minimum != null) {
        axisLeft.axisMinimum = minimum
    }

    axisLeft.setDrawGridLines(true)
    axisLeft.textColor = Color.parseColor("#CD821E")
    axisLeft.isGranularityEnabled = true
    // 设置右边y轴
    val rightAxis = lineChart.axisRight
    rightAxis.setDrawGridLines(false)
    rightAxis.textColor = Color.BLACK
    rightAxis.isGranularityEnabled = true

    // 设置是否绘制最右边的y轴
    rightAxis.isEnabled = isShowRight

    // 设置图例显示内容
    val legend = lineChart.legend
    // The legend is styled whether or not it is enabled, so toggling showLegend later needs no
    // restyling.
    initLegend(legend)
    legend.isEnabled = showLegend

    // 刷新
    lineChart.invalidate()
}

/** chart.initChart(maximum, minimum): as initChart(chart, maximum, minimum). */
@JvmName("initChartOf")
fun LineChart.initChart(maximum: Float? = null, minimum: Float? = null) = initChart(this, maximum, minimum)

/**
 * Empties the existing LineData in place instead of replacing it, so a later addEntry keeps using
 * the same data object; with no data at all, only the no-data text changes and the chart redraws.
 */
fun setEmptyEntry(lineChart: LineChart) {
    val data = lineChart.data
    data?.clearValues()
    data?.notifyDataChanged()
    // This text replaces the one initChart set, so it is shown from now on whenever the chart has
    // no data.
    lineChart.setNoDataText("已清空数据")
    lineChart.invalidate() //没数据时重绘界面
    lineChart.notifyDataSetChanged()
}

/**
 * Always starts from a fresh LineData, so earlier samples are discarded and the x indices restart
 * at 0.
 */
fun setEntry(
    lineChart: LineChart,
    pressList: FloatArray,
    formatter: ValueFormatter = initXAxisValue(),
    label: String = "压力值",
    labelCount: Int = 12
) {
    // 设置新的数据源，并激活数据变更事件
    lineChart.setData(LineData())
    // create a dataset and give it a type
    var set1: ILineDataSet? = lineChart.data.getDataSetByIndex(0)

    // A fresh LineData has no set at index 0, so a new styled set is created here on every call.
    if (set1 == null) {
        set1 = createSet(label)
        lineChart.data.addDataSet(set1)
    }

    // Each sample's x is the entry count before it is added, so samples 3, 5, 4 become points
    // (0,3), (1,5) and (2,4).
    for (press in pressList) {
        lineChart.data.addEntry(
            Entry(lineChart.data.entryCount.toFloat(), press), 0
        )
    }

    // 设置格式化显示
    lineChart.xAxis.valueFormatter = formatter

    // The data must recompute its min and max before the chart recomputes its axes from them, so
    // these two notifications must run in this order.
    lineChart.data.notifyDataChanged()

    lineChart.notifyDataSetChanged()

    // limit the number of visible entries
    lineChart.setVisibleXRangeMaximum(pressList.size.toFloat())

    // move to the latest entry
    lineChart.moveViewTo(lineChart.data.entryCount.toFloat(), 0f, YAxis.AxisDependency.LEFT)
}

/** setEntryNew(chart, samples, formatter, label, labelCount): as chart.setEntryNew(...). */
@JvmName("setEntryNewOf")
fun setEntryNew(mChart: LineChart, trainArray: FloatArray, xAxisFormatter: ValueFormatter, recordTime: String, times: Int?) =
    mChart.setEntryNew(trainArray, xAxisFormatter, recordTime, times)

/*
* 自定义显示最大的刻度值的数量
* */
fun LineChart.setEntryNew(
    pressList: FloatArray,
    formatter: ValueFormatter = initXAxisValue(),
    label: String = "压力值",
    labelCount: Int? = null,
) {
    // 设置新的数据源，并激活数据变更事件
    data = LineData()
    // create a dataset and give it a type
    var set1: ILineDataSet? = data.getDataSetByIndex(0)

    // Same rebuild as setEntry: the set is always created, because the data was just replaced.
    if (set1 == null) {
        set1 = createSet(label)
        data.addDataSet(set1)
    }

    for (press in pressList) {
        data.addEntry(
            Entry(data.entryCount.toFloat(), press), 0
        )
    }

    // 设置格式化显示
    xAxis.valueFormatter = formatter

    // 最大只显示的颗粒度因子
    labelCount?.let {
        // Caps the request at 30, and force=true spaces labels evenly from the first value to the
        // last rather than by granularity; a request of 50 becomes 30.
        xAxis.setLabelCount(min(30, it), true)
    }

    // y轴顶部不留空白
    axisLeft.spaceTop = 0f

    data.notifyDataChanged()

    notifyDataSetChanged()

    // limit the number of visible entries
    setVisibleXRangeMaximum(pressList.size.toFloat())

    // move to the latest entry
    moveViewTo(data.entryCount.toFloat(), 0f, YAxis.AxisDependency.LEFT)
}

/*
* 自定义显示最大的刻度值的数量
* */
fun LineChart.setEntryNew3(
    pressList: FloatArray,
    formatter: ValueFormatter = initXAxisValue(),
    label: String = "压力值",
    labelCount: Int? = null,
) {
    // 设置新的数据源，并激活数据变更事件
    data = LineData()
    // create a dataset and give it a type
    var set1: ILineDataSet? = data.getDataSetByIndex(0)

    // Runs the same steps as setEntryNew, including the label cap and the zero top space on the
    // left axis.
    if (set1 == null) {
        set1 = createSet(label)
        data.addDataSet(set1)
    }

    for (press in pressList) {
        data.addEntry(
            Entry(data.entryCount.toFloat(), press), 0
        )
    }

    // 设置格式化显示
    xAxis.valueFormatter = formatter

    // 最大只显示的颗粒度因子
    labelCount?.let {
        // Same cap of 30 with evenly forced labels as in setEntryNew.
        xAxis.setLabelCount(min(30, it), true)
    }

    // y轴顶部不留空白
    axisLeft.spaceTop = 0f

    data.notifyDataChanged()

    notifyDataSetChanged()

    // limit the number of visible entries
    setVisibleXRangeMaximum(pressList.size.toFloat())

    // move to the latest entry
    moveViewTo(data.entryCount.toFloat(), 0f, YAxis.AxisDependency.LEFT)
}

/** setEntry2New(chart, ...): as chart.setEntry2New(...). */
@JvmName("setEntry2NewOf")
fun setEntry2New(lineChart: LineChart, pressList: FloatArray, formatter: ValueFormatter, labels: List<String>, volumeList: FloatArray, labelCount: Int?) =
    lineChart.setEntry2New(pressList, formatter, labels, volumeList, labelCount)

/**
 * Builds two curves, pressure in set 0 and volume in set 1, each counting its own x from 0. labels
 * needs at least two items, or the second createSet2 call fails.
 */
fun LineChart.setEntry2New(
    pressList: FloatArray,
    formatter: ValueFormatter = initXAxisValue(),
    labels: List<String> = listOf("压力", "压力"),
    volumeList: FloatArray = floatArrayOf(),
    labelCount: Int? = null,
) {
    // 设置新的数据源，并激活数据变更事件
    data = LineData()
    // create a dataset and give it a type

    var set1: ILineDataSet? = data.getDataSetByIndex(0)

    // 两条曲线分别使用不同的样式
    if (set1 == null) {
        data.addDataSet(createSet(labels[0]))
        // The second set uses createSet2's styling so the two curves can be told apart.
        data.addDataSet(createSet2(labels[1]))
    }

    // x comes from set 0's own entry count, so pressure samples are numbered 0, 1, 2 no matter how
    // many volume samples exist.
    for (press in pressList) {
        data.getDataSetByIndex(0).addEntry(
            Entry(data.getDataSetByIndex(0).entryCount.toFloat(), press),
        )
    }

    // Volume samples are indexed in the same way, so with equal lengths each volume point lines up
    // with the pressure point at the same x.
    for (volume in volumeList) {
        data.getDataSetByIndex(1).addEntry(
            Entry(data.getDataSetByIndex(1).entryCount.toFloat(), volume),
        )
    }

    // 设置格式化显示
    xAxis.valueFormatter = formatter

    // Only applied when a count is given; otherwise the axis keeps the label settings initChart
    // set up.
    labelCount?.let {
        xAxis.setLabelCount(min(30, it), true)
    }

    // y轴从0开始
    axisLeft.axisMinimum = 0f

    // The visible range below follows pressList alone, while data.entryCount in moveViewTo counts
    // both sets; for example, 10 pressure and 10 volume samples move the view toward x 20.
    data.notifyDataChanged()

    notifyDataSetChanged()

    // limit the number of visible entries
    setVisibleXRangeMaximum(pressList.size.toFloat())

    // move to the latest entry
    moveViewTo(data.entryCount.toFloat(), 0f, YAxis.AxisDependency.LEFT)
}

/**
 * 固定y轴范围为 0~10000，并限制x轴标签数量
 */
fun setEntry3(
    lineChart: LineChart,
    pressList: FloatArray,
    formatter: ValueFormatter = initXAxisValue(),
    label: String = "压力值",
    labelCount: Int = 12
) {
    // 设置新的数据源，并激活数据变更事件
    lineChart.setData(LineData())
    // create a dataset and give it a type
    var set1: ILineDataSet? = lineChart.data.getDataSetByIndex(0)

    if (set1 == null) {
        set1 = createSet(label)
        lineChart.data.addDataSet(set1)
    }

    for (press in pressList) {
        lineChart.data.addEntry(
            Entry(lineChart.data.entryCount.toFloat(), press), 0
        )
    }

    // 设置格式化显示
    lineChart.xAxis.valueFormatter = formatter

    // A label count of 12 stays 12 and 40 becomes 30; the labels are forced to be evenly spaced.
    lineChart.xAxis.setLabelCount(min(30, labelCount), true)
    // Pins the left axis to 0..10000 whatever the samples hold, so readings from different calls
    // share one scale.
    lineChart.axisLeft.axisMinimum = 0f
    lineChart.axisLeft.axisMaximum = 10000f

    // No extra headroom is added above the fixed maximum.
    lineChart.axisLeft.spaceTop = 0f

    lineChart.data.notifyDataChanged()

    lineChart.notifyDataSetChanged()

    // limit the number of visible entries
    lineChart.setVisibleXRangeMaximum(pressList.size.toFloat())

    // move to the latest entry
    lineChart.moveViewTo(
        lineChart.data.entryCount.toFloat(),
        0f,
        YAxis.AxisDependency.LEFT
    )
}

/** chart.setEntry2(samples, xAxisValue, lineNames, weeks): as setEntry2(chart, ...). */
fun LineChart.setEntry2(pressList: FloatArray, xAxisValue: ValueFormatter, lineNames: List<String>, weeks: FloatArray) =
    setEntry2(this, pressList, formatter = xAxisValue, labels = lineNames, volumeList = weeks)

/**
 * Unlike setEntry2New, labelCount comes before formatter here, so the LineChart.setEntry2 wrapper
 * passes its arguments by name.
 */
fun setEntry2(
    lineChart: LineChart,
    pressList: FloatArray,
    labelCount: Int = 12,
    formatter: ValueFormatter = initXAxisValue(),
    labels: List<String> = listOf("压力", "压力"),
    volumeList: FloatArray = floatArrayOf()
) {
    // 设置新的数据源，并激活数据变更事件
    lineChart.setData(LineData())
    // create a dataset and give it a type

    var set1: ILineDataSet? = lineChart.data.getDataSetByIndex(0)

    // 两条曲线分别使用不同的样式
    if (set1 == null) {
        // The two data sets are created in this order, so index 0 is pressList and index 1 is
        // volumeList in the loops below.
        lineChart.data.addDataSet(createSet(labels[0]))
        lineChart.data.addDataSet(createSet2(labels[1]))
    }

    for (press in pressList) {
        lineChart.data.getDataSetByIndex(0).addEntry(
            Entry(lineChart.data.getDataSetByIndex(0).entryCount.toFloat(), press),
        )
    }

    for (volume in volumeList) {
        lineChart.data.getDataSetByIndex(1).addEntry(
            Entry(lineChart.data.getDataSetByIndex(1).entryCount.toFloat(), volume),
        )
    }

    // 设置格式化显示
    lineChart.xAxis.valueFormatter = formatter

    // Capped at 12 here rather than 30, so a request of 20 still shows 12 evenly spaced labels.
    lineChart.xAxis.setLabelCount(min(12, labelCount), true)

    lineChart.data.notifyDataChanged()

    lineChart.notifyDataSetChanged()

    // limit the number of visible entries
    lineChart.setVisibleXRangeMaximum(pressList.size.toFloat())

    // move to the latest entry
    lineChart.moveViewTo(
        lineChart.data.entryCount.toFloat(),
        0f,
        YAxis.AxisDependency.LEFT
    )
}

/**
 * Appends one live sample and keeps all earlier ones, creating the LineData and its first set only
 * if they are missing.
 */
fun addEntry(
    lineChart: LineChart,
    press: Float,
    formatter: ValueFormatter = initXAxisValue(),
    label: String = "压力值",
) {
    // Read into a var so that the null branch below can substitute and attach a new LineData.
    var data = lineChart.data

    // Runs only when the chart has no data yet, for example before the first sample after
    // initChart.
    data ?: kotlin.run {
        data = LineData()
        lineChart.setData(data)
    }

    // Also covers data whose sets were removed, such as after setEmptyEntry cleared them.
    if (data?.getDataSetByIndex(0) == null) {
        val dataSet = createSet(label)
        data?.addDataSet(dataSet)
    }

    // x is the current total entry count, so after 75 samples the next one lands at x 75, right
    // after the last.
    data?.addEntry(
        Entry(data.entryCount.toFloat(), press), 0
    )

    // 设置格式化显示
    lineChart.xAxis.valueFormatter = formatter

    // 通知 data 数据已变更
    data?.notifyDataChanged()

    // 通知图表刷新
    lineChart.notifyDataSetChanged()

    // 最多显示 75 个点
    lineChart.setVisibleXRangeMaximum(75f)

    // move to the latest entry
    lineChart.moveViewTo(data.entryCount.toFloat(), 0f, YAxis.AxisDependency.LEFT)
}

/**
 * Styles the first or only curve with a single color for the line, highlight, fill and value text.
 * The curve is smoothed with horizontal bezier, has no circles or value labels, fills the area
 * below it and is plotted against the left axis.
 */
fun createSet(label: String = "压力值"): LineDataSet {
    val set = LineDataSet(null, label)
    set.lineWidth = 1.5f
    set.circleRadius = 1.5f
    set.color = Color.parseColor("#E2BF20")
    set.setCircleColor(Color.parseColor("#E2BF20"))
    set.highLightColor = Color.parseColor("#E2BF20")
    set.fillColor = Color.parseColor("#E2BF20")
    set.axisDependency = YAxis.AxisDependency.LEFT
    // 设置为曲线
    set.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
    set.valueTextColor = Color.parseColor("#E2BF20")
    set.valueTextSize = 5f
    set.setDrawCircleHole(false) // 是否设置填充圆点
    set.setDrawCircles(false) // 不绘制圆点
    set.setDrawValues(false) // 不显示折点上的数值
    set.setDrawFilled(true) // 是否填充颜色
    return set
}

/**
 * Same style as createSet but with a second color; setEntry2 and setEntry2New use it for the
 * second curve.
 */
fun createSet2(label: String = "压力值"): LineDataSet {
    val set = LineDataSet(null, label)
    set.lineWidth = 1.5f
    set.circleRadius = 1.5f
    set.color = Color.parseColor("#4D7E10")
    set.setCircleColor(Color.parseColor("#4D7E10"))
    set.highLightColor = Color.parseColor("#4D7E10")
    set.fillColor = Color.parseColor("#4D7E10")
    set.axisDependency = YAxis.AxisDependency.LEFT
    // 设置为曲线
    set.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
    set.valueTextColor = Color.parseColor("#4D7E10")
    set.valueTextSize = 5f
    set.setDrawCircleHole(false) // 是否设置填充圆点
    set.setDrawCircles(false) // 不绘制圆点
    set.setDrawValues(false) // 不显示折点上的数值
    set.setDrawFilled(true) // 是否填充颜色
    return set
}

// 初始化图例显示内容
private fun initLegend(legend: Legend) {
    // 图例形状
    legend.form = Legend.LegendForm.LINE
    // 字体大小
    legend.textSize = 5f
    // 字体颜色
    legend.textColor = Color.parseColor("#CD821E")
    // 垂直靠上
    legend.verticalAlignment = Legend.LegendVerticalAlignment.TOP
    // 水平靠左
    legend.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
    // 横向摆放
    legend.orientation = Legend.LegendOrientation.HORIZONTAL
    // 是否放置绘图内部
    legend.setDrawInside(false)
}

/** "unit".initXAxisValue(): as initXAxisValue(unit). */
@JvmName("initXAxisValueOf")
fun String.initXAxisValue(gap: Int = 10): ValueFormatter = initXAxisValue(this, gap)

/**
 * x轴的显示格式
 * @param unit 显示的时间单位
 * @param gap 单位为秒时，刻度按 gap 缩放显示
 */
fun initXAxisValue(
    unit: String = "秒",
    gap: Int = 10,
): ValueFormatter {
    return object : ValueFormatter() {
        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            // Truncated index used by the day and range labels; 3.7 becomes 3.
            val second = value.toInt()

            // 刻度是 gap 的整数倍时显示倍数，其余刻度显示缩放后的小数，如 gap 10 时 5 显示 0.5
            val secondStr = if (value % gap == 0f) {
                "${(value / gap).toInt()}$unit"
            } else {
                "${value / gap}$unit"
            }

            // Day labels are one-based, so x 0 reads "1天" and x 6 reads "7天".
            val timeStr = "${second + 1}$unit"
            // Only the ends get range labels: x below 2 shows the index plus 1, x above 51 shows
            // the index, and everything between shows nothing. So 0 gives "1周", 30 gives "" and 52
            // gives "52周".
            val rangeStr =
                if (value > 51f) "${second}$unit" else if (value < 2) "${second + 1}$unit" else ""
            // The unit string picks the form; any unit other than these three falls back to range
            // labels.
            return when (unit) {
                "天" -> {
                    timeStr
                }
                "周" -> {
                    rangeStr
                }

                "秒" -> {
                    // With gap 10, x 20 shows "2秒" and x 25 shows "2.5秒".
                    secondStr
                }

                else -> {
                    rangeStr
                }
            }
        }
    }
}

/** type.initXAxisNoUnit(gap): as initXAxisNoUnit(type, gap). */
@JvmName("initXAxisNoUnitOf")
fun Int.initXAxisNoUnit(gap: Int? = null): ValueFormatter = initXAxisNoUnit(this, gap)

/**
 * type is compared against XAxisUnit values; unlike initXAxisValue, no unit suffix is appended to
 * the labels.
 */
fun initXAxisNoUnit(
    type: Int = XAxisUnit.Second.value,
    gap: Int? = null,
): ValueFormatter {
    var lastLabel = -1
    return object : ValueFormatter() {
        override fun getAxisLabel(value: Float, axis: AxisBase?): String {

            // 有间隔时按间隔缩放刻度
            val labelValue = if (gap != null) {
                (value / gap).toInt()
            } else {
                // Without a gap, the label is the truncated index; with gap 5, x 12 shows 2
                // because the division truncates.
                value.toInt()
            }
            val secondStr = labelValue.toString()

            lastLabel = labelValue

            // Day labels are one-based, so x 0 shows "1".
            val timeStr = (value.toInt() + 1).toString()
            // Week labels are the plain truncated index, with no end-only filtering as in
            // initXAxisValue.
            val rangeStr = value.toInt().toString()

            return when (type) {
                XAxisUnit.Second.value -> {
                    secondStr
                }

                XAxisUnit.Day.value -> {
                    timeStr
                }

                XAxisUnit.Week.value -> {
                    rangeStr
                }

                else -> {
                    // Any unrecognised type falls back to the same label as seconds.
                    secondStr
                }
            }
        }
    }
}
